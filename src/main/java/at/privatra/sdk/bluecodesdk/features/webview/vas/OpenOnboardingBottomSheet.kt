/*
 * Opens the onboarding bottom sheet by handing an open-sheet event to the main bridge's event
 * handler, using the view model's sheet background color.
 */
package at.privatra.sdk.bluecodesdk.features.webview.vas

import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType
import at.privatra.sdk.bluecodesdk.rust.dtos.OpenBottomSheetDto

class OpenOnboardingBottomSheet(private val viewModel: VasWebViewViewModel) {

    suspend operator fun invoke() {
        // The DTO is built from only a content type and a color, and no URL is passed for
        // onboarding.
        viewModel.bridgeEventHandler.handleEvent(
            viewModel.bridgeEventHandler.mainBridge,
            BridgeEvent.OpenBottomSheet(
                OpenBottomSheetDto(
                    BottomSheetContentType.ONBOARDING,
                    viewModel.bottomSheetBackgroundColor,
                )
            )
        )
    }
}
