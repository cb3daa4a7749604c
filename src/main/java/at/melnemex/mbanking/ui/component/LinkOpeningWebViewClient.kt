/*
 * Intercepts navigation in a WebView: mailto, tel and geo links are handed to other apps through
 * intents, while any other URL is loaded in the same view.
 */
package at.melnemex.mbanking.ui.component

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

internal class LinkOpeningWebViewClient(private val context: Context) : WebViewClient() {
    /**
     * Returning true tells the WebView the navigation is handled here, so even ordinary URLs go
     * through loadUrl; a null request returns false and lets the WebView load it itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri = request?.url
        return if (uri != null) {
            // The check compares the URL's scheme, so only links of that scheme are matched.
            val isExternalLink = "mailto".equals(uri.scheme, ignoreCase = true)
            if (isExternalLink) {
                val intent = Intent(Intent.ACTION_SENDTO, uri)
                startExternal(intent)
            } else if ("tel".equals(uri.scheme, ignoreCase = true)) {
                // A link such as tel:123 opens the dialer with 123 filled in, without placing the
                // call.
                val intent = Intent(Intent.ACTION_DIAL, uri)
                startExternal(intent)
            } else if ("geo".equals(uri.scheme, ignoreCase = true)) {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startExternal(intent)
            } else {
                view?.loadUrl(uri.toString())
            }
            true
        } else {
            false
        }
    }

    /**
     * A missing handler is swallowed, so tapping the link does nothing and the WebView stays on
     * its current page.
     */
    private fun startExternal(intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app on this device can handle the link.
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        val uri = request?.url
        val description = error?.description

        uri.toString()
        description.toString()
    }
}
