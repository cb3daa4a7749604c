package at.melnemex.mbanking.ui.component

import android.content.Context
import android.content.Intent
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

internal class LinkOpeningWebViewClient(private val context: Context) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri = request?.url
        return if (uri != null) {
            // The check uses contains, so the scheme is matched anywhere in the URL, not just as
            // its prefix.
            val isExternalLink = uri.toString().contains("mailto:")
            if (isExternalLink) {
                val intent = Intent(Intent.ACTION_SENDTO, uri)
                context.startActivity(intent)
            } else if (uri.toString().contains("tel:")) {
                val intent = Intent(Intent.ACTION_DIAL, uri)
                context.startActivity(intent)
            } else if (uri.toString().contains("geo:")) {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                context.startActivity(intent)
            } else {
                view?.loadUrl(uri.toString())
            }
            // True reports the URL as handled here, so the WebView never loads it itself; other
            // links go through loadUrl above.
            true
        } else {
            // With no URL, false lets the WebView load as it normally would.
            false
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
