package at.privatra.sdk.bluecodesdk.features.webview.onboarding

import android.content.Context
import at.privatra.sdk.bluecodesdk.features.webview.common.CommonWebViewClient

class OnboardingWebViewClient(
    context: Context,
    clearHistory: () -> Any,
    loadUrl: (String?) -> Any,
    goBack: () -> Any,
    setVisibility: (Int) -> Any
) : CommonWebViewClient(
    context,
    clearHistory,
    loadUrl,
    null,
    goBack,
    setVisibility
) {
    companion object {}

    init {
        // A url matching any wwwBlacklist or mixedContentBlacklist pattern returns false; any
        // other url is loaded into the view and returns true.
        customUrlLoading = { url, view ->

            val urlRegExTrue = (wwwBlacklist + mixedContentBlacklist).any { it.matches(url) }

            if (urlRegExTrue) {
                false
            } else {
                view.loadUrl(url)
                true
            }
        }
    }
}
