/*
 * Zero-argument action on an onboarding web view chosen by kind: 0 and 1 clear its history, any
 * other value goes back.
 */
package at.privatra.sdk.bluecodesdk.features.webview.onboarding

class WebViewAction(
    private val webView: OnboardingWebView,
    private val kind: Int
) : Function0<Unit> {
    override operator fun invoke() {
        when (this.kind) {
            0 -> webView.clearHistory()
            1 -> webView.clearHistory()
            else -> webView.goBack()
        }
    }
}
