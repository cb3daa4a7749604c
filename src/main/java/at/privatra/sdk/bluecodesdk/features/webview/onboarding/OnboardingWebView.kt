/*
 * Onboarding web view that builds its own client and JavaScript bridge, and its callback setter
 * hands one callback to the superclass, the client and the bridge. The client receives actions
 * that clear history, load a url, go back and set visibility; the bridge, exposed to pages as
 * privatra, receives a history-clearing action.
 */
package at.privatra.sdk.bluecodesdk.features.webview.onboarding

import android.content.Context
import android.util.AttributeSet
import at.privatra.sdk.bluecodesdk.features.webview.common.CommonWebView
import at.privatra.sdk.bluecodesdk.features.webview.common.CommonWebViewCallback

class OnboardingWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    CommonWebView(context, attrs, defStyleAttr) {

    var webViewClient: OnboardingWebViewClient

    override var callback: CommonWebViewCallback? = null
        set(value) {
            field = value
            super.callback = value
            this.webViewClient.callback = value
            // Null unless the callback is an OnboardingWebViewCallback, leaving the bridge to
            // ignore all page calls but history refresh.
            jsBridge.callback = callback as? OnboardingWebViewCallback
        }

    private val jsBridge = OnboardingWebViewJSBridge(WebViewAction(this, 0))

    init {
        webViewClient = OnboardingWebViewClient(
            context,
            WebViewAction(this, 1),
            this::loadUrl,
            WebViewAction(this, 2),
            this::setVisibility
        )
        // Registered before the client is set, so the page can call bridge methods under the name
        // privatra.
        addJavascriptInterface(jsBridge, "privatra")
        setWebViewClient(webViewClient)
    }
}
