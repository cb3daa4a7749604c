/*
 * Object exposed to page scripts: the page calls postMessage and copyToClipboard, and native code
 * calls notifyWebView to run a handler in the page.
 */
package at.privatra.sdk.bluecodesdk.features.webview.rust

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView

internal class RustWebViewJSBridge(private val context: Context) {
    var callback: RustWebViewCallback? = null
    private val handler: Handler = Handler(Looper.getMainLooper())

    @Suppress("unused")
    @JavascriptInterface
    fun postMessage(payload: String) {
        // JavaScript interface methods are invoked off the main thread, so the callback is posted
        // to the main looper. The callback is read when the post runs, so a null callback at that
        // moment drops the message.
        handler.post {
            callback?.onWebViewEvent(payload)
        }
    }

    @Suppress("unused")
    @JavascriptInterface
    fun copyToClipboard(text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("", text)
        clipboard?.setPrimaryClip(clip)
    }

    fun notifyWebView(
        webView: WebView,
        payload: String,
    ) {
        // The payload is inserted unquoted as the call's argument, so it must already be a
        // JavaScript expression, for example a JSON object literal. The result is ignored.
        webView.evaluateJavascript(
            "window.receivedNativeEvent($payload)",
            {},
        )
    }
}
