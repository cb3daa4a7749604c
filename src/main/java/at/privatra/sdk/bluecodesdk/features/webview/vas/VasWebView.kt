/*
 * Hosts a web page in a WebView and talks to it both ways. Page scripts call into the jsBridge
 * exposed as window.privatra, and native code pushes data back by loading javascript: URLs. Values
 * that can arrive before the first page finishes (location, overlay options, card id, loyalty
 * data) are stored in pending fields. The matching send function delivers each value once
 * isInitialPageLoaded is true and then clears it. The client's load hooks trigger these sends, and
 * the callback setter passes one callback to the view, the client and the bridge.
 */
package at.privatra.sdk.bluecodesdk.features.webview.vas

import android.content.Context
import android.location.Location
import android.util.AttributeSet

import at.privatra.sdk.bluecodesdk.features.webview.common.CommonWebView
import at.privatra.sdk.bluecodesdk.features.webview.common.CommonWebViewCallback

class VasWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CommonWebView(context, attrs, defStyleAttr) {

    /**
     * Loyalty data from the bridge is injected only if the initial page is loaded; otherwise it
     * stays pending until the bridge delivers data again.
     */
    private val jsBridge = VasWebViewJSBridge { loyaltyData ->
        pendingLoyaltyData = loyaltyData
        sendLoyaltyData()
    }

    /**
     * Declared before webViewClient so the client receives this lambda, not null, at construction;
     * reassigning this property later does not reach the client. It sends the values queued before
     * the first load.
     */
    override var onInitialPageLoaded: (() -> Unit)? = {
        sendSdkLocked()
        sendPendingLocation()
        sendPendingOverlayOptions()
    }

    private val webViewClient = VasWebViewClient(
        context = context,
        goBack = ::goBack,
        setVisibility = { visible: Boolean ->
            visibility = if (visible) {
                VISIBLE
            } else {
                // Any state other than VISIBLE maps to INVISIBLE, so the view keeps its layout
                // space.
                INVISIBLE
            }
        },
        loadLocal = { loadLocal },
        clearHistory = ::clearHistory,
        loadUrl = ::loadUrl,
        onInitialPageLoaded = onInitialPageLoaded,
        onPageLoaded = ::sendPendingCardId,
    )

    init {
        // Page scripts reach the bridge's methods as window.privatra.
        addJavascriptInterface(jsBridge, "privatra")
        setWebViewClient(webViewClient)
        settings.allowFileAccess = true
        settings.allowContentAccess = true
    }

    private fun runJavascript(script: String) {
        // Runs the script in the current page. For example, sendCanPay(true) loads
        // javascript:can_pay("true");; so booleans reach JS as strings.
        loadUrl("javascript:${script};")
    }

    fun sendCanPay(canPay: Boolean) {
        runJavascript("can_pay(\"$canPay\");")
    }

    fun sendIsFullscreen(isFullscreen: Boolean) {
        runJavascript("isFullscreen(\"$isFullscreen\");")
    }

    fun sendTrackingEvent(trackingEvent: String) {
        runJavascript("receive_tracking_event(\"$trackingEvent\");")
    }

    private var currentCardId: String? = null

    private fun sendPendingCardId() {
        // Runs on every page load through onPageLoaded. The early return keeps an id set before
        // loading until a page finishes.
        if (!isInitialPageLoaded) {
            return
        }

        currentCardId?.let {
            runJavascript("switch_privatra_card(\"$it\")")
        }
        currentCardId = null
    }

    private var pendingLoyaltyData: String? = null

    private fun sendLoyaltyData() {
        if (!isInitialPageLoaded) {
            return
        }

        pendingLoyaltyData?.let {
            runJavascript("set_loyalty_data(\"$it\")")
        }
        pendingLoyaltyData = null
    }

    private var pendingOverlayOptions: String? = null

    private fun sendPendingOverlayOptions() {
        if (!isInitialPageLoaded) {
            return
        }

        pendingOverlayOptions?.let {
            // Defines a function that returns the options as a raw JS expression, so they must be
            // valid JS. For example, {"a":1} makes get_overlay_params() return that object.
            runJavascript("window.get_overlay_params = function() { return $it; }")
        }
        pendingOverlayOptions = null
    }

    fun setOverlayWebViewOptions(overlayWebViewOptions: String) {
        pendingOverlayOptions = overlayWebViewOptions
        sendPendingOverlayOptions()
    }

    private var pendingLocation: Location? = null

    private fun sendPendingLocation() {
        if (!isInitialPageLoaded) {
            return
        }

        pendingLocation?.let {
            // Coordinates are passed as quoted strings, for example externalSetLocation("48.2",
            // "16.37").
            runJavascript("externalSetLocation(\"${it.latitude}\", \"${it.longitude}\")")
        }
        pendingLocation = null
    }

    fun sendSdkLocked() {
        runJavascript("sdkLocked();")
    }

    fun sendVasAssertionResult(vasAssertionResult: String?) {
        runJavascript("window.onVasAssertionResult(\"${vasAssertionResult?.replace("\"", "\\\"")}\");")
    }

    fun sendVasDeepLink(vasDeepLink: String) {
        // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
        // are not doubled again.
        runJavascript("setVasDeepLink(\"${vasDeepLink.replace("\\", "\\\\").replace("\"", "\\\"")}\");")
    }

    fun setLocation(location: Location) {
        pendingLocation = location
        sendPendingLocation()
    }

    /**
     * The client reads this through a lambda on each check, so a change applies to later loads.
     */
    var loadLocal: Boolean = false

    override var callback: CommonWebViewCallback? = null
        set(value) {
            field = value
            super.callback = value
            webViewClient.callback = value
            // The bridge gets null unless the callback also implements VasWebViewCallback.
            jsBridge.callback = callback as? VasWebViewCallback
        }

    fun setCurrentCardId(cardId: String) {
        currentCardId = cardId
        sendPendingCardId()
    }

    /**
     * Delegates to the client, which owns the loaded flag, so the view and the client agree on it.
     */
    override val isInitialPageLoaded: Boolean
        get() = webViewClient.isInitialPageLoaded.get()
}
