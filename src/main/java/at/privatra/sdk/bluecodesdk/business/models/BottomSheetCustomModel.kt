/*
 * Describes a bottom sheet whose content is the CUSTOM web resource shown in a
 * RustWebViewFragment. The title, color and callbacks pass unchanged to BottomSheetModel, and the
 * navigation bar is always visible. createFragment builds a new fragment on every call.
 */
package at.privatra.sdk.bluecodesdk.business.models

import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import at.privatra.sdk.bluecodesdk.features.webview.rust.RustWebViewFragment
import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType
import at.privatra.sdk.bluecodesdk.rust.models.WebViewResourceType

internal class BottomSheetCustomModel(
    override val title: String?,
    override val onBottomSheetOpened: () -> Unit,
    override val onBottomSheetPopped: () -> Unit,
    override val onBottomSheetDismissed: () -> Unit,
    @ColorInt override val backgroundColor: Int?
) : BottomSheetModel(
    title = title,
    contentType = BottomSheetContentType.CUSTOM,
    onBottomSheetOpened = onBottomSheetOpened,
    onBottomSheetPopped = onBottomSheetPopped,
    onBottomSheetDismissed = onBottomSheetDismissed ,
    backgroundColor = backgroundColor,
    isNavigationBarVisible = true,
) {

    override fun createFragment(): Fragment =
        RustWebViewFragment.createInstance().apply {
            // The backgroundColor given to the base model also tints the loaded UI, and a null
            // color is forwarded as it is.
            loadUI(resource = WebViewResourceType.CUSTOM, backgroundColor = backgroundColor)
        }

}
