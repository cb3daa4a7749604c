/*
 * Adapts a CommonWebView to a one-argument function whose kind chooses the work. Kind 0 passes the
 * String to load and kind 1 passes it to loadUrl. Any other kind posts, 400 ms later, an f_2 task
 * built from the view, the argument as an Int and the constant 2.
 */
package at.privatra.sdk.bluecodesdk.features.webview.common

import androidx.camera.video.internal.audio.f_2
import kotlin.jvm.internal.Lambda

class CommonWebViewLoadAction(
    val webView: CommonWebView,
    val kind: Int
) : Lambda<Any>(1), kotlin.jvm.functions.Function1<Any?, Any> {

    override fun invoke(value: Any?): Any {
        when (this.kind) {
            0 -> {
                val url = value as String
                this.webView.load(url)
                return kotlin.Unit
            }
            1 -> {
                val url = value as String
                this.webView.loadUrl(url)
                return kotlin.Unit
            }
            else -> {
                val view = this.webView
                // toInt truncates, so 2.7 becomes 2.
                val count = (value as Number).toInt()
                view.postDelayed(f_2(view, count, 2), 400L)
                return kotlin.Unit
            }
        }
    }
}
