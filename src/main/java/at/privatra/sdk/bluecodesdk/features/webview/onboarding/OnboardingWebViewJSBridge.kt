/*
 * Methods that page JavaScript calls on the onboarding view's bridge object. WebView runs them on
 * a background thread, so each posts its work to a Handler bound to the creating thread's looper,
 * where the callback, if set, runs.
 */
package at.privatra.sdk.bluecodesdk.features.webview.onboarding

import android.os.Handler
import android.webkit.JavascriptInterface

class OnboardingWebViewJSBridge(
    internal val clearHistory: (() -> Unit)? = null
) {
    var callback: OnboardingWebViewCallback? = null
    private val handler = Handler()

    @JavascriptInterface
    fun native_bc_allow_resume_onboarding() {
        handler.post { callback?.onAllowResumeOnboarding(true) }
    }

    @JavascriptInterface
    fun native_bc_deny_resume_onboarding() {
        handler.post { callback?.onAllowResumeOnboarding(false) }
    }

    @JavascriptInterface
    fun native_bc_open_external_allow_resume(url: String) {
        // The resume flag is set before the external browser is requested.
        handler.post {
            callback?.onAllowResumeOnboarding(true)
            callback?.loadExternalBrowser(url)
        }
    }

    @JavascriptInterface
    fun native_bc_open_external(url: String) {
        handler.post {
            callback?.onAllowResumeOnboarding(false)
            callback?.loadExternalBrowser(url)
        }
    }

    @JavascriptInterface
    fun native_bc_refresh_history() {
        // The page's history is cleared, so back no longer returns to the pages before.
        handler.post { clearHistory?.invoke() }
    }

    @JavascriptInterface
    fun native_bc_close_webview() {
        handler.post { callback?.onClose() }
    }

    @JavascriptInterface
    fun native_bc_card_menu_use_close() {
        handler.post { callback?.onClose() }
    }
}
