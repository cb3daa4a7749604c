/*
 * Extends the common client in two ways: request interception serves bundled assets and resources
 * through a WebViewAssetLoader, and URL loading is handed to the host when its callback is a
 * VasWebViewCallback. The visibility hook is adapted from View constants to a Boolean, so only
 * VISIBLE counts as visible.
 */
package at.privatra.sdk.bluecodesdk.features.webview.vas

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewAssetLoader.AssetsPathHandler
import androidx.webkit.WebViewAssetLoader.ResourcesPathHandler

import at.privatra.sdk.bluecodesdk.features.webview.common.CommonWebViewClient

/**
 * Customized WebViewClient for the WebView, used to handle events etc..
 */
class VasWebViewClient(
    context: Context,
    clearHistory: () -> Unit,
    loadUrl: (String) -> Unit,
    onInitialPageLoaded: (() -> Unit)? = null,
    goBack: () -> Unit,
    setVisibility: (Boolean) -> Unit,
    loadLocal: () -> Boolean,
    onPageLoaded: (() -> Unit)? = null,
) : CommonWebViewClient(
    context,
    clearHistory,
    loadUrl,
    onInitialPageLoaded,
    goBack,
    { setVisibility(it == android.view.View.VISIBLE) },
    loadLocal = loadLocal,
    onPageLoaded = onPageLoaded,
) {
    // Maps /assets/ and /res/ paths on the loader's domain to the app's assets and resources;
    // other URLs are not matched.
    private val assetLoader: WebViewAssetLoader =
        // this enables local asset loading
        WebViewAssetLoader.Builder()
            .addPathHandler("/assets/", AssetsPathHandler(context))
            .addPathHandler("/res/", ResourcesPathHandler(context))
            .build()

    init {
        // True, meaning the load is handled, whenever the callback is a VasWebViewCallback,
        // because onLoad returns Unit and Unit is not null; otherwise false. A null url is passed
        // as an empty string.
        customUrlLoading = { url: String? ->
            (callback as? VasWebViewCallback)?.onLoad(url.orEmpty()) != null
        }
    }

    // Returns the loader's response for a matched path, or null so the WebView fetches the request
    // itself; no superclass interception runs.
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        return assetLoader.shouldInterceptRequest(request.url)
    }

    companion object
}
