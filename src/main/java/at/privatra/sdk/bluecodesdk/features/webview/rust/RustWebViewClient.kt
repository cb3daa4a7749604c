/*
 * Extends the shared web view client so that requests under the /assets/ and /res/ paths are
 * served from the app's packaged assets and resources through WebViewAssetLoader.
 */
package at.privatra.sdk.bluecodesdk.features.webview.rust

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.webkit.WebViewAssetLoader
import at.privatra.sdk.bluecodesdk.features.webview.common.CommonWebViewClient

internal class RustWebViewClient(
    context: Context,
    clearHistory: () -> Unit,
    loadUrl: (String) -> Unit,
    goBack: () -> Unit,
    setVisibility: (Int) -> Unit,
) : CommonWebViewClient(context, clearHistory, loadUrl, onInitialPageLoaded = null, goBack, setVisibility, loadLocal = { true }) {

    // The builder's default domain is kept, so only requests on that domain whose path starts with
    // one of the two prefixes are matched.
    private val assetLoader =
        WebViewAssetLoader
            .Builder()
            .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(context))
            .addPathHandler("/res/", WebViewAssetLoader.ResourcesPathHandler(context))
            .build()

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest,
    ): WebResourceResponse? {
        // The loader returns null for any URL it does not match, so the WebView fetches it
        // normally. The parent's interception is not called.
        return assetLoader.shouldInterceptRequest(request.url)
    }
}
