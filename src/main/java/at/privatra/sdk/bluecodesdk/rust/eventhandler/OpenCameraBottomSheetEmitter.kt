/*
 * Builds and emits a UI action that opens a camera bottom sheet for scanning codes. The open and
 * dismiss callbacks report to the primary bridge, while pop reports to the secondary bridge. The
 * secondary bridge also receives each scanned code, and a close action is emitted after it.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.uistate.UiAction
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType
import kotlinx.coroutines.launch

internal class OpenCameraBottomSheetEmitter(
    private val handler: BottomSheetHandler,
    private val bridge: NativeJsBridge,
    private val contentType: BottomSheetContentType,
    private val secondaryBridge: NativeJsBridge,
    private val text: String,
    private val maxHeight: Int?
) {
    suspend operator fun invoke() {
        val uiAction = handler.uiStateRepository.uiAction

        val onPrimaryOpened = handler.getDefaultBottomSheetOpenedHandler(bridge, contentType)
        // Popping reports the close on the secondary bridge, while dismissal on the next line
        // reports it on the primary bridge.
        val onBottomSheetPop = handler.getBottomSheetClosedHandler(secondaryBridge, contentType)
        val onBottomSheetDismissed = handler.getBottomSheetClosedHandler(bridge, contentType)

        val codeHandler: (String) -> Unit = { code ->
            NativeJsBridge.setQrCodeContent(secondaryBridge.bridge, code)
            handler.coroutineScope.launch {
                handler.uiStateRepository.uiAction.emit(UiAction.OnCloseBottomSheet)
            }
        }

        val action = UiAction.OnOpenCameraBottomSheet(
            title = text,
            contentType = contentType,
            onBottomSheetOpened = onPrimaryOpened,
            onBottomSheetPopped = onBottomSheetPop,
            onBottomSheetDismissed = onBottomSheetDismissed,
            codeScannedCallback = codeHandler,
            backgroundColor = maxHeight
        )

        // Emitting may suspend, which is why invoke is a suspend function.
        uiAction.emit(action)
    }
}
