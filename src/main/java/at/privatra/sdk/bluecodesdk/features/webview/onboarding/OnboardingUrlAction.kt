/*
 * One-argument callback that loads p1 as a URL for kind 0, or scrolls the web view vertically to
 * p1 for any other kind.
 */
package at.privatra.sdk.bluecodesdk.features.webview.onboarding

class OnboardingUrlAction(private val webView: OnboardingWebView, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> webView.loadUrl(p1 as String)
            else -> {
                // toInt truncates a fractional position, so 12.7 scrolls to 12.
                val position = (p1 as Number).toInt()
                webView.post{ webView.scrollTo(0, position) }
            }
        }
    }
}
