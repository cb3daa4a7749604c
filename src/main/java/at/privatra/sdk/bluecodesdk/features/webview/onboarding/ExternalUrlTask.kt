/*
 * Runnable that sets the callback's resume flag and then opens url in an external browser; kind 0
 * allows resuming onboarding, any other kind forbids it.
 */
package at.privatra.sdk.bluecodesdk.features.webview.onboarding

class ExternalUrlTask(private val bridge: OnboardingWebViewJSBridge, private val url: String, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // A null callback makes both calls do nothing.
                bridge.callback?.onAllowResumeOnboarding(true)
                bridge.callback?.loadExternalBrowser(url)
            }
            else -> {
                bridge.callback?.onAllowResumeOnboarding(false)
                bridge.callback?.loadExternalBrowser(url)
            }
        }
    }
}
