/*
 * Describes a bottom sheet that shows an arbitrary URL in a VasWebViewFragment, tagged with the
 * CUSTOM_URL content type. Apart from customUrl, every value goes unchanged to BottomSheetModel,
 * and the navigation bar is always visible.
 */
package at.privatra.sdk.bluecodesdk.business.models

import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import at.privatra.sdk.bluecodesdk.features.webview.vas.VasWebViewFragment
import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType

internal class BottomSheetCustomUrlModel(
    override val title: String?,
    val customUrl: String,
    override val onBottomSheetOpened: () -> Unit,
    override val onBottomSheetPopped: () -> Unit,
    override val onBottomSheetDismissed: () -> Unit,
    @ColorInt override val backgroundColor: Int?
) : BottomSheetModel(
    title = title,
    contentType = BottomSheetContentType.CUSTOM_URL,
    onBottomSheetOpened = onBottomSheetOpened,
    onBottomSheetPopped = onBottomSheetPopped,
    onBottomSheetDismissed = onBottomSheetDismissed,
    backgroundColor = backgroundColor,
    isNavigationBarVisible = true,
) {

    override fun createFragment(): Fragment =
        VasWebViewFragment.createInstance(
            overlayWebViewOptions = null,
            openedFromMainVas = true
        ).apply {
            // customUrl is loaded only when createFragment runs, so each call yields a new
            // fragment pointed at the same URL.
            load(customUrl)
        }

}
