/*
 * Adapts a CommonWebView to a zero-argument function. Kind 0 clears history, kind 1 fires
 * onInitialPageLoaded, kind 2 goes back, and any other kind fires onPageLoaded. Both callbacks are
 * read when invoke runs and are skipped if null.
 */
package at.privatra.sdk.bluecodesdk.features.webview.common

import kotlin.jvm.internal.Lambda

class CommonWebViewNavigationAction(
    val webView: CommonWebView,
    val kind: Int
) : Lambda<Any>(0), kotlin.jvm.functions.Function0<Any> {

    override fun invoke(): Any {
        when (this.kind) {
            0 -> {
                this.webView.clearHistory()
                return kotlin.Unit
            }
            1 -> {
                val onInitialPageLoaded = this.webView.onInitialPageLoaded
                onInitialPageLoaded?.invoke()
                return kotlin.Unit
            }
            2 -> {
                this.webView.goBack()
                return kotlin.Unit
            }
            else -> {
                val onPageLoaded = this.webView.onPageLoaded
                onPageLoaded?.invoke()
                return kotlin.Unit
            }
        }
    }
}
