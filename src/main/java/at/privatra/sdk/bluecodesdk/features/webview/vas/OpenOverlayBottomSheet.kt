/*
 * Opens a bottom sheet for a URL given by the caller through the main bridge's event handler. Like
 * OpenCustomUrlBottomSheet, it tags the content as a custom URL and uses the view model's sheet
 * background color.
 */
package at.privatra.sdk.bluecodesdk.features.webview.vas

import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType
import at.privatra.sdk.bluecodesdk.rust.dtos.OpenBottomSheetDto

class OpenOverlayBottomSheet(private val viewModel: VasWebViewViewModel) {

    suspend operator fun invoke(bottomSheetUrl: String) {
        viewModel.bridgeEventHandler.handleEvent(
            viewModel.bridgeEventHandler.mainBridge,
            BridgeEvent.OpenBottomSheet(
                OpenBottomSheetDto(
                    BottomSheetContentType.CUSTOM_URL,
                    viewModel.bottomSheetBackgroundColor,
                    bottomSheetUrl
                )
            )
        )
    }
}
