/*
 * Opens a bottom sheet for a URL given by the caller. It hands an open-sheet event to the main
 * bridge's event handler, with the content tagged as a custom URL and the view model's sheet
 * background color.
 */
package at.privatra.sdk.bluecodesdk.features.webview.vas

import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType
import at.privatra.sdk.bluecodesdk.rust.dtos.OpenBottomSheetDto

class OpenCustomUrlBottomSheet(private val viewModel: VasWebViewViewModel) {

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
