/*
 * Defines the closed set of UI commands: close the bottom sheet, open a bottom sheet, open a
 * camera bottom sheet, or request a permission. Handlers can match them exhaustively with when;
 * the open actions carry callbacks for the sheet's lifecycle.
 */
package at.privatra.sdk.bluecodesdk.business.uistate

import androidx.annotation.ColorInt

import at.privatra.sdk.bluecodesdk.presentation.viewservices.permission.PermissionRequest
import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType

sealed class UiAction {
    object OnCloseBottomSheet : UiAction()

    class OnOpenBottomSheet(
        val title: String?,
        val contentType: BottomSheetContentType,
        val onBottomSheetOpened: () -> Unit,
        val onBottomSheetPopped: () -> Unit,
        val onBottomSheetWillDismiss: (() -> Unit)? = null,
        val onBottomSheetDismissed: () -> Unit,
        val customUrl: String? = null,
        @ColorInt
        val backgroundColor: Int? = null,
    ) : UiAction()

    class OnOpenCameraBottomSheet(
        val title: String?,
        val contentType: BottomSheetContentType,
        val onBottomSheetOpened: () -> Unit,
        val onBottomSheetPopped: () -> Unit,
        val onBottomSheetDismissed: () -> Unit,
        val codeScannedCallback: (String) -> Unit,
        @ColorInt
        val backgroundColor: Int? = null,
    ) : UiAction()


    class OnPermissionRequest(val request: PermissionRequest) : UiAction()

}
