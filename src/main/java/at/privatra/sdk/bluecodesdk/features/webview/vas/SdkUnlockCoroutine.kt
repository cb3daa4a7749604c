/*
 * Asks the native bridge to request an SDK unlock from the VAS, using the bridge object held by
 * the view model's main bridge handler.
 */
package at.privatra.sdk.bluecodesdk.features.webview.vas

import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge

internal class SdkUnlockCoroutine(private val viewModel: VasWebViewViewModel) {
    fun run(): Unit =
        NativeJsBridge.requestSdkUnlockFromVas(
            viewModel.bridgeEventHandler.mainBridge.bridge,
        )
}
