/*
 * Base web view for the SDK screens: init configures JavaScript, storage, cookies, geolocation, a
 * network-based cache mode and dark mode, then installs a chrome client and a view client that
 * both call back into this view. Every navigation goes through load, which runs the load 200 ms
 * later and marks a history clear as pending, so the view client's clearHistory call after a
 * successful page wipes the back stack once. The view stays invisible until the client reports a
 * loaded page.
 */
package at.privatra.sdk.bluecodesdk.features.webview.common

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import at.privatra.sdk.bluecodesdk.R
import at.privatra.sdk.bluecodesdk.presentation.extensions.isDarkMode
import at.privatra.sdk.network.BCNetworkUtil
import at.privatra.sdk.token.BCTokenException
import at.privatra.sdk.token.BCTokenManager
import at.privatra.sdk.token.injection.BCTokenDependencyProvider

@SuppressLint("RestrictedApi")
open class CommonWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultStyle,
) : WebView(context, attrs, defStyleAttr) {
    /**
     * Both clients get ::load, so popup links and redirected PDFs also get the delay and the
     * pending history clear.
     */
    private val chromeClient = CommonWebChromeClient(::load)
    private val viewClient = CommonWebViewClient(
        context = context,
        clearHistory = ::clearHistory,
        loadUrl = ::load,
        onInitialPageLoaded = { onInitialPageLoaded?.invoke() },
        goBack = ::goBack,
        setVisibility = { visibility = it ?: defaultStyle },
        onPageLoaded = { onPageLoaded?.invoke() },
    )

    init {
        // Assume that the webview is hidden until the page is loaded
        visibility = View.INVISIBLE

        try {
            // Web content debugging is enabled only for the staging environment; if reading the
            // environment throws BCTokenException, debugging is left unchanged.
            if (BCTokenDependencyProvider.tokenManager.getEnvironment() == BCTokenManager.Environment.STAGING) {
                setWebContentsDebuggingEnabled(true)
            }
        } catch (e: BCTokenException) {}

        CookieManager.getInstance().setAcceptCookie(true)
        settings.javaScriptEnabled = true
        settings.setSupportMultipleWindows(true)
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.setGeolocationEnabled(true)
        // Cache is preferred over network when offline or when the connection is judged bad; only
        // a good connection uses default caching.
        if (BCNetworkUtil.isNetworkConnected(context)) {
            if (BCNetworkUtil.isBadNetwork(context)) {
                settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            } else {
                settings.cacheMode = WebSettings.LOAD_DEFAULT
            }
        } else {
            settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }

        webChromeClient = chromeClient
        webViewClient = viewClient
        setOnTouchListener { _, _ -> false }

        // Dark mode handling for the webview
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            if (context.isDarkMode()) {
                WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_ON)
            } else {
                WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_OFF)
            }
        }

        // Make dark on dark react to media queries for legibility
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY) && context.isDarkMode()) {
            WebSettingsCompat.setForceDarkStrategy(settings, WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY)
        }

        setBackgroundColor(ContextCompat.getColor(context, R.color.privatra_view_background))
    }

    /**
     * Set by each load and consumed by clearHistory, so clearHistory calls with no load since the
     * last clear do nothing.
     */
    internal var historyClearPending = false

    /** Clears the webview history. */
    override fun clearHistory() {
        if (historyClearPending) {
            historyClearPending = false
            super.clearHistory()
        }
    }

    /** Whether the webview has loaded the initial page. */
    open val isInitialPageLoaded: Boolean
        get() = viewClient.isInitialPageLoaded.get()

    /** Callback for regular events and errors. */
    open var callback: CommonWebViewCallback? = null
        set(value) {
            field = value
            // Each client keeps its own copy, so the callback must be assigned through this setter
            // to reach location prompts and error handling.
            chromeClient.callback = callback
            viewClient.callback = callback
        }

    /** Callback after the initial page has been loaded. */
    open var onInitialPageLoaded: (() -> Unit)? = null

    /** Callback after a page has been loaded. */
    open var onPageLoaded: (() -> Unit)? = null

    /** Loads the given url after a short delay. */
    fun load(url: String) {
        // The flag is set inside the delayed block, just before loadUrl, so it belongs to this
        // navigation; each call posts its own runnable.
        postDelayed({
            historyClearPending = true
            loadUrl(url)
        }, 200)
    }

    /** Clears the webview and loads an empty page. */
    fun unload() {
        // The view client skips about:blank when firing its loaded callbacks and showing the view,
        // so the view keeps its current visibility.
        load("about:blank")
    }

    /** Navigates back in the webview history. */
    fun navigateBack(): Boolean = if (canGoBack()) {
        goBack()
        true
    } else {
        false
    }

    /** sets the userAgent of the webview */
    fun setUserAgent(userAgent: String) {
        settings.userAgentString = userAgent
    }

    companion object {
        @StyleRes
        const val defaultStyle = 0
    }
}
