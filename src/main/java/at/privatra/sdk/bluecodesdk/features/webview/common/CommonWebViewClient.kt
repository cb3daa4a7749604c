package at.privatra.sdk.bluecodesdk.features.webview.common

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import at.privatra.sdk.bluecodesdk.business.models.BCUiNetworkError
import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import at.privatra.sdk.network.BCNetworkUtil

import java.net.HttpURLConnection
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The view is made visible and load callbacks fire only when a main-frame page finishes without a
 * recorded error.
 */
open class CommonWebViewClient(
    private val context: Context,
    private val clearHistory: (() -> Unit),
    private val loadUrl: (String) -> Unit,
    private val onInitialPageLoaded: (() -> Unit)? = null,
    private val goBack: (() -> Unit),
    private val setVisibility: ((Int) -> Unit),
    private val onTitleUpdated: ((String?) -> Unit)? = null,
    private val loadLocal: () -> Boolean = { false },
    private val onPageLoaded: (() -> Unit)? = null,
) : WebViewClient(), KoinComponent {
    var callback: CommonWebViewCallback? = null

    /** Custom url loading interceptor. */
    var customUrlLoading: ((String?) -> Boolean)? = null

    /** Indicates whether the webview encountered an error during loading. */
    private var errorOccurred = false

    /** Indicates whether the next page start should be ignored. */
    private var ignoreNextPageStart = false

    /** Lock until loading of webview is done. */
    private var loadLatch = CountDownLatch(0)

    /** Whether the initial page has been loaded. */
    var isInitialPageLoaded = AtomicBoolean(false)

    /** Handles deprecated error callback by resetting the load lock. */
    @Deprecated("Deprecated in Java")
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        // This variant records no error; it only leaves an open latch.
        loadLatch = CountDownLatch(1)
        loadLatch.countDown()
    }

    /** Callback method for network errors. Locks thread to await error handling in onPageFinished callback. */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        loadLatch = CountDownLatch(1)

        // We only handle errors for the main frame
        val initialPageUrl = view?.url?.split("?")?.get(0)
        val requestUrl = request?.url?.toString()?.split("?")?.get(0)
        // Only errors for the current page, or any error while about:blank is shown, are handled.
        if (initialPageUrl != null &&
            (initialPageUrl.equals(other = "about:blank", ignoreCase = true) || initialPageUrl == requestUrl)
        ) {
            handleErrorCode(error?.errorCode)
        }
        loadLatch.countDown()
    }

    /** Pre processes and handles error codes. */
    private fun handleErrorCode(errorCode: Int?) {
        // Stays true until the next onPageStarted that is not skipped, which keeps onPageFinished
        // from showing the page.
        errorOccurred = true
        when (errorCode) {
            // ERROR_HOST_LOOKUP also covers the offline case; other codes only set errorOccurred.
            HttpURLConnection.HTTP_NOT_FOUND, WebViewClient.ERROR_HOST_LOOKUP -> {
                callback?.onError(errorType = BCUiNetworkError)
            }
            WebViewClient.ERROR_UNSUPPORTED_SCHEME -> {
                // Close the view from the main thread
                Handler(Looper.getMainLooper()).postDelayed({ callback?.onClose() }, 100)
            }
            else -> return
        }
    }

    /** Handles failed loads and clearing loading states. */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        val initialPageUrl = view?.url?.split("?")?.get(0)
        val callbackUrl = url?.split("?")?.get(0)

        // We only handle the main frame
        if (initialPageUrl == null ||
            initialPageUrl.equals(other = "about:blank", ignoreCase = true).or(initialPageUrl != callbackUrl)
        ) {
            return
        }

        // wait for onReceivedError to finish
        try {
            loadLatch.await()
        } catch (e: InterruptedException) {
        }

        if (!errorOccurred && !url.equals(other = "about:blank", ignoreCase = true)) {
            // Fires at most once per client instance, however many pages load.
            if (isInitialPageLoaded.compareAndSet(false, true)) {
                onInitialPageLoaded?.invoke()
            }
            onPageLoaded?.invoke()

            // Clears only if load() marked it pending.
            clearHistory()
            onTitleUpdated?.invoke(view?.title)
            setVisibility.invoke(View.VISIBLE)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        // Set for a 404 on the current page, so the error page's start does not reset
        // errorOccurred.
        if (ignoreNextPageStart) {
            ignoreNextPageStart = false
            return
        }

        when {
            // Offline without local content: returns before errorOccurred is reset, so the page
            // stays hidden.
            !BCNetworkUtil.isNetworkConnected(context) && !loadLocal() -> {
                handleErrorCode(ERROR_INTERNET_DISCONNECTED)
                return
            }
        }

        // A new load starts with an open latch and no error.
        loadLatch = CountDownLatch(0)
        errorOccurred = false

        when {
            // Also handled here because pages loaded through loadUrl do not pass through
            // shouldOverrideUrlLoading.
            url?.startsWith("mailto:") == true -> callback?.loadMailto(url)
            url?.startsWith("tel:") == true -> callback?.loadPhone(url)
        }
    }

    /** Handles displayed errors. */
    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        loadLatch = CountDownLatch(1)

        // Display empty state on 404s.
        val isHttpNotFound = errorResponse?.statusCode == HttpURLConnection.HTTP_NOT_FOUND
        // url that resulted in error
        val errorUrl = request?.url?.toString()
        // url that is currently visible
        val visibleUrl = view?.url
        // only ignore page start if the error occurred in the current page
        if (isHttpNotFound && visibleUrl == errorUrl) {
            // ignore the start of the error page
            ignoreNextPageStart = true
            handleErrorCode(errorResponse?.statusCode)
        }

        loadLatch.countDown()
        super.onReceivedHttpError(view, request, errorResponse)
    }

    /** Intercepts mailto, tel, PDF and custom url loading. */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = when {
        // A null URL is consumed and reported as a network error.
        url == null -> {
            callback?.onError(errorType = BCUiNetworkError)
            true
        }
        url.startsWith("mailto:") -> {
            callback?.loadMailto(url)
            true
        }
        url.startsWith("tel:") -> {
            callback?.loadPhone(url)
            true
        }
        url.startsWith("https://").and(url.endsWith(".pdf")) -> {
            // Opens PDF files in an online viewer
            val pdfUrl = "https://drive.google.com/viewerng/viewer?embedded=true&url=${Uri.encode(url)}"
            loadUrl.invoke(pdfUrl)
            true
        }
        // Checked last; returning true consumes the URL.
        customUrlLoading?.invoke(url) == true -> {
            true
        }
        else -> super.shouldOverrideUrlLoading(view, url)
    }

    companion object {
        /**
         * Shares the host-lookup code so being offline shows the same network error.
         */
        @SuppressLint("InlinedApi")
        private const val ERROR_INTERNET_DISCONNECTED = WebViewClient.ERROR_HOST_LOOKUP
    }
}
