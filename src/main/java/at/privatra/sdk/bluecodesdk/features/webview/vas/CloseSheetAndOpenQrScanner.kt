/*
 * Closes the bottom sheet through the main bridge's event handler, then, after that suspending
 * call returns, asks the native JS bridge to open the QR scanner.
 */
package at.privatra.sdk.bluecodesdk.features.webview.vas

import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge

class CloseSheetAndOpenQrScanner(private val viewModel: VasWebViewViewModel) {

    suspend operator fun invoke() {
        viewModel.bridgeEventHandler.handleEvent(
            viewModel.bridgeEventHandler.mainBridge,
            BridgeEvent.CloseBottomSheet
        )
        NativeJsBridge.requestOpenQrcodeScanner(viewModel.bridgeEventHandler.mainBridge.bridge)
    }
}
