/*
 * Describes the settings bottom sheet, whose content is the SETTINGS resource of a
 * RustWebViewFragment. It mirrors the custom model, except that it also forwards the nullable
 * will-dismiss callback to BottomSheetModel. The title, color and other callbacks pass through
 * unchanged.
 */
package at.privatra.sdk.bluecodesdk.business.models

import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import at.privatra.sdk.bluecodesdk.features.webview.rust.RustWebViewFragment
import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType
import at.privatra.sdk.bluecodesdk.rust.models.WebViewResourceType

internal class BottomSheetSettingsModel(
    override val title: String?,
    override val onBottomSheetOpened: () -> Unit,
    override val onBottomSheetPopped: () -> Unit,
    override val onBottomSheetWillDismiss: (() -> Unit)?,
    override val onBottomSheetDismissed: () -> Unit,
    @ColorInt override val backgroundColor: Int?
) : BottomSheetModel(
    title = title,
    contentType = BottomSheetContentType.SETTINGS,
    onBottomSheetOpened = onBottomSheetOpened,
    onBottomSheetPopped = onBottomSheetPopped,
    onBottomSheetWillDismiss = onBottomSheetWillDismiss,
    onBottomSheetDismissed = onBottomSheetDismissed,
    backgroundColor = backgroundColor,
    isNavigationBarVisible = true,
) {

    override fun createFragment(): Fragment =
        RustWebViewFragment.createInstance().apply {
            // The fragment receives the same backgroundColor as the model, so the sheet and the
            // loaded UI share one tint.
            loadUI(resource = WebViewResourceType.SETTINGS, backgroundColor = backgroundColor)
        }

}
