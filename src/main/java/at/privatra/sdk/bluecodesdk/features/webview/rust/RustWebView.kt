/*
 * Hosts web content in a view that registers a JavaScript bridge object under the name "android",
 * installs its own client, and lets native code push payloads into the page through notifyWebView.
 * Assigning callback passes the same instance to the parent view, the client and the bridge.
 */
package at.privatra.sdk.bluecodesdk.features.webview.rust

import android.content.Context
import android.util.AttributeSet
import at.privatra.sdk.bluecodesdk.features.webview.common.CommonWebView
import at.privatra.sdk.bluecodesdk.features.webview.common.CommonWebViewCallback

internal class RustWebView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CommonWebView(context, attrs, defStyleAttr) {
    private val jsBridge: RustWebViewJSBridge = RustWebViewJSBridge(context)
    // The client drives this view through references to its clearHistory, loadUrl and goBack.
    // Visibility changes are posted to the view's message queue, so the client may request them
    // from any thread.
    var webViewClient: RustWebViewClient =
        RustWebViewClient(
            context,
            ::clearHistory,
            ::loadUrl,
            ::goBack,
        ) { visibility ->
            post { this.visibility = visibility }
        }
    override var callback: CommonWebViewCallback? = null
        set(value) {
            field = value
            super.callback = value
            webViewClient.callback = value
            // The bridge gets the callback only if it implements RustWebViewCallback; any other
            // callback leaves it null, and page messages are then dropped.
            jsBridge.callback = callback as? RustWebViewCallback
        }

    init {
        addJavascriptInterface(jsBridge, "android")
        setWebViewClient(webViewClient)
        settings.allowFileAccess = true
        settings.allowContentAccess = true
    }

    fun notifyWebView(payload: String) {
        jsBridge.notifyWebView(this, payload)
    }
}
