/*
 * Exposes named methods to the page's JavaScript and turns each call into work on the main thread.
 * Each method posts a runnable to mainHandler, and the runnable forwards the arguments to
 * callback. Events are therefore handled in the order they were posted, and an event is dropped
 * when callback is null at run time. Most methods forward directly to a callback method. Loyalty
 * requests go through VasWebViewCallbackRunnable and overlay openings through
 * VasWebViewBridgeTask, while three events post an empty runnable.
 */
package at.privatra.sdk.bluecodesdk.features.webview.vas

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * None of the bridge methods calls onLoyaltyData directly; native_bc_ask_loyalty passes the whole
 * bridge, with index 2, to VasWebViewCallbackRunnable.
 */
class VasWebViewJSBridge(
    internal val onLoyaltyData: (String) -> Unit,
) {
    /**
     * Read when each posted runnable runs, not when the page calls. The value at that moment
     * decides whether the event is handled, and null drops the event silently.
     */
    var callback: VasWebViewCallback? = null

    /**
     * WebView calls JavaScript interface methods on its own background thread, so every method
     * posts here to reach the main thread before touching callback.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun native_bc_ask_geo() {
        mainHandler.post {
            callback?.onRequestLocation()
        }
    }

    @JavascriptInterface
    fun native_bc_ask_loyalty() {
        mainHandler.post {
            VasWebViewCallbackRunnable(this, 2).run()
        }
    }

    /**
     * Returns nothing to the page; the call only triggers callback.isFullscreen on the main
     * thread.
     */
    @JavascriptInterface
    fun native_bc_is_vas_fullscreen() {
        mainHandler.post {
            callback?.isFullscreen()
        }
    }

    /**
     * The Boolean from JavaScript is forwarded unchanged.
     */
    @JavascriptInterface
    fun native_bc_set_vas_fullscreen(isFullscreen: Boolean) {
        mainHandler.post {
            callback?.setFullscreen(isFullscreen = isFullscreen)
        }
    }

    @JavascriptInterface
    fun native_bc_share_string(content: String) {
        mainHandler.post {
            callback?.share(content = content)
        }
    }

    @JavascriptInterface
    fun native_bc_request_review() {
        mainHandler.post {
            callback?.requestReview()
        }
    }

    /**
     * params is handed as given, with index 0, to VasWebViewBridgeTask; the bridge does not parse
     * it.
     */
    @JavascriptInterface
    fun native_bc_open_webview_overlay_with_url(params: String) {
        mainHandler.post {
            VasWebViewBridgeTask(this, params, 0).run()
        }
    }

    @JavascriptInterface
    fun native_bc_request_sdk_unlock() {
        mainHandler.post {
            callback?.requestSdkUnlock()
        }
    }

    @JavascriptInterface
    fun native_bc_open_internal(url: String) {
        mainHandler.post {
            callback?.onLoad(url = url)
        }
    }

    @JavascriptInterface
    fun native_bc_open_external(url: String) {
        mainHandler.post {
            callback?.loadExternalBrowser(url = url)
        }
    }

    @JavascriptInterface
    fun native_bc_play_sound(soundType: String) {
        mainHandler.post {
            callback?.onSound(soundFileName = soundType)
        }
    }

    @JavascriptInterface
    fun native_bc_show_navigation() {
        mainHandler.post {
            callback?.showNavigationOfCurrentBottomSheet()
        }
    }

    @JavascriptInterface
    fun native_bc_open_privatra_settings() {
        mainHandler.post {
            callback?.requestOpenSettings()
        }
    }

    @JavascriptInterface
    fun native_bc_start_onboarding() {
        mainHandler.post {
            callback?.onOnboarding()
        }
    }

    @JavascriptInterface
    fun native_bc_scan_code() {
        mainHandler.post {
            callback?.requestOpenQrcodeScanner()
        }
    }

    @JavascriptInterface
    fun native_bc_hide_navigation() {
        mainHandler.post {
            callback?.hideNavigationOfCurrentBottomSheet()
        }
    }

    @JavascriptInterface
    fun native_bc_vibrate() {
        mainHandler.post {
            callback?.onVibrate()
        }
    }

    /**
     * Like native_bc_is_vas_fullscreen, this returns nothing to the page itself.
     */
    @JavascriptInterface
    fun native_bc_can_pay() {
        mainHandler.post {
            callback?.getCanPay()
        }
    }

    /**
     * Still posts an empty runnable, so the call is accepted but has no effect.
     * native_bc_refresh_history and native_bc_app_focus behave the same way.
     */
    @JavascriptInterface
    fun native_bc_minimize_webview() {
        mainHandler.post {
            // Nothing is done for this event
        }
    }

    /**
     * This method and native_bc_initiate_merchant_token_payment both end in onPayment with the
     * same string. The callback therefore cannot tell which of the two the page called.
     */
    @JavascriptInterface
    fun native_bc_initiate_payment(paymentParams: String) {
        mainHandler.post {
            callback?.onPayment(paymentParams = paymentParams)
        }
    }

    /**
     * The payload is handed over unchanged.
     */
    @JavascriptInterface
    fun native_bc_vas_assertion_request(payload: String) {
        mainHandler.post {
            callback?.requestVasAssertion(payload = payload)
        }
    }

    /**
     * The id string is forwarded unchanged, with no check for empty values.
     */
    @JavascriptInterface
    fun native_bc_set_mini_app_tracking_id(id: String) {
        mainHandler.post {
            callback?.setMiniAppId(id = id)
        }
    }

    @JavascriptInterface
    fun native_bc_initiate_merchant_token_payment(paymentParams: String) {
        mainHandler.post {
            callback?.onPayment(paymentParams)
        }
    }

    @JavascriptInterface
    fun native_bc_refresh_history() {
        mainHandler.post {
            // Nothing is done for this event
        }
    }

    @JavascriptInterface
    fun native_bc_app_focus() {
        mainHandler.post {
            // Nothing is done for this event
        }
    }

    /**
     * Deny and allow share onAllowResumeMiniApp and differ only in the Boolean: false here and
     * true below.
     */
    @JavascriptInterface
    fun native_bc_deny_resume_mini_app() {
        mainHandler.post {
            callback?.onAllowResumeMiniApp(false)
        }
    }

    @JavascriptInterface
    fun native_bc_allow_resume_mini_app() {
        mainHandler.post {
            callback?.onAllowResumeMiniApp(true)
        }
    }

    /**
     * Like every other event, this one is dropped if callback is null when the runnable runs.
     */
    @JavascriptInterface
    fun native_bc_close_miniapp() {
        mainHandler.post {
            callback?.onClose()
        }
    }
}
