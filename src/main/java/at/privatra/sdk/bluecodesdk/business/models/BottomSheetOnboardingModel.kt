/*
 * Describes the onboarding bottom sheet, which loads a given url into an
 * OnboardingWebViewFragment. Unlike the custom models, it also forwards the optional will-dismiss
 * callback to BottomSheetModel. The navigation bar is always visible.
 */
package at.privatra.sdk.bluecodesdk.business.models

import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import at.privatra.sdk.bluecodesdk.features.webview.onboarding.OnboardingWebViewFragment
import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType

internal class BottomSheetOnboardingModel(
    override val title: String?,
    val url: String,
    override val onBottomSheetOpened: () -> Unit,
    override val onBottomSheetPopped: () -> Unit,
    override val onBottomSheetWillDismiss: (() -> Unit)?,
    override val onBottomSheetDismissed: () -> Unit,
    @ColorInt override val backgroundColor: Int?
) : BottomSheetModel(
    title = title,
    contentType = BottomSheetContentType.ONBOARDING,
    onBottomSheetOpened = onBottomSheetOpened,
    onBottomSheetPopped = onBottomSheetPopped,
    onBottomSheetWillDismiss = onBottomSheetWillDismiss,
    onBottomSheetDismissed = onBottomSheetDismissed,
    backgroundColor = backgroundColor,
    isNavigationBarVisible = true,
) {

    override fun createFragment(): Fragment =
        OnboardingWebViewFragment.createInstance().apply {
            // backgroundColor is not passed to this fragment; only the base model receives it. The
            // url is loaded into each newly created fragment.
            load(url)
        }

}
