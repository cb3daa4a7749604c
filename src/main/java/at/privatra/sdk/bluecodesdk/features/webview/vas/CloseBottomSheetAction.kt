/*
 * Closes the bottom sheet by emitting a close action on the view model's UI action stream.
 */
package at.privatra.sdk.bluecodesdk.features.webview.vas

import at.privatra.sdk.bluecodesdk.business.uistate.UiAction

class CloseBottomSheetAction(private val viewModel: VasWebViewViewModel) {

    suspend operator fun invoke() {
        viewModel.uiStateRepository.uiAction.emit(UiAction.OnCloseBottomSheet)
    }
}
