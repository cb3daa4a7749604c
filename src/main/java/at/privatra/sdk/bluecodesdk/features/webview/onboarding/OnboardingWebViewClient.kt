package at.privatra.sdk.bluecodesdk.features.webview.onboarding

import android.content.Context
import at.privatra.sdk.bluecodesdk.features.webview.common.CommonWebViewClient

class OnboardingWebViewClient(
    context: Context,
    clearHistory: () -> Unit,
    loadUrl: (String) -> Unit,
    goBack: () -> Unit,
    setVisibility: (Int) -> Unit
) : CommonWebViewClient(
    context,
    clearHistory,
    loadUrl,
    null,
    goBack,
    setVisibility
) {
    companion object {
        // The patterns of the urls kept out of the onboarding web view are not known here, so
        // both lists are empty and every url loads in the view.
        private val wwwBlacklist = emptyList<Regex>()
        private val mixedContentBlacklist = emptyList<Regex>()
    }

    init {
        // A url matching any wwwBlacklist or mixedContentBlacklist pattern returns false; any
        // other url is loaded into the view and returns true.
        customUrlLoading = { url ->

            val urlRegExTrue = (wwwBlacklist + mixedContentBlacklist).any { it.matches(url.orEmpty()) }

            if (urlRegExTrue) {
                false
            } else {
                loadUrl(url.orEmpty())
                true
            }
        }
    }
}
