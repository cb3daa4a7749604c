/*
 * A bottom sheet model of content type BLUEBUY that keeps the navigation bar visible. Its title,
 * callbacks and background color are overridden here and also passed to the base constructor.
 */
package at.privatra.sdk.bluecodesdk.business.models

import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import at.privatra.sdk.bluecodesdk.features.webview.rust.RustWebViewFragment
import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType
import at.privatra.sdk.bluecodesdk.rust.models.WebViewResourceType

/**
 * The model used to load the Bluebuy webview from user-defined domain and credentials.
 */
class BottomSheetBluebuyModel(
    override val title: String?,
    override val onBottomSheetOpened: () -> Unit,
    override val onBottomSheetPopped: () -> Unit,
    override val onBottomSheetDismissed: () -> Unit,
    @param:ColorInt override val backgroundColor: Int?
) : BottomSheetModel(
    title,
    BottomSheetContentType.BLUEBUY,
    onBottomSheetOpened = onBottomSheetOpened,
    onBottomSheetPopped = onBottomSheetPopped,
    onBottomSheetDismissed = onBottomSheetDismissed,
    backgroundColor = backgroundColor,
    isNavigationBarVisible = true
) {
    /**
     * Each call builds a new web view fragment and tells it to load the Bluebuy resource with this
     * model's background color before handing it to the caller.
     */
    override fun createFragment(): Fragment {
        val fragment = RustWebViewFragment.createInstance()
        fragment.loadUI(WebViewResourceType.BLUEBUY, backgroundColor)
        return fragment
    }
}
