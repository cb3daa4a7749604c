/*
 * Emits UiAction.OnCloseBottomSheet through the repository's uiAction; being a suspend function,
 * it must be called from a coroutine.
 */
package at.privatra.sdk.bluecodesdk.features.webview.onboarding

import at.privatra.sdk.bluecodesdk.business.uistate.UiAction
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository

suspend fun closeSheetCoroutine(uiStateRepository: UiStateRepository) {
    uiStateRepository.uiAction.emit(UiAction.OnCloseBottomSheet)
}
