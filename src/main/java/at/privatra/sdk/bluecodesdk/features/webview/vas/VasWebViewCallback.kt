package at.privatra.sdk.bluecodesdk.features.webview.vas

import at.privatra.sdk.bluecodesdk.features.webview.common.CommonWebViewCallback

/**
 * Receives callbacks from the webview.
 */
interface VasWebViewCallback : CommonWebViewCallback {
    /**
     * User successfully navigates to an external page.
     */
    fun onLoad(
        /** [String] HTML url to load */
        url: String,
    )

    /**
     * User wants to request payment info.
     */
    fun onPayment(
        /** [String] Stringified payment json payload. Example: YourAppStringifiedJsonPayload("foo") */
        paymentParams: String,
    )

    /**
     * User wants to open overlay in the main webview.
     */
    fun onOverlayWebView(
        /** [String] HTML url to load */
        url: String,
        /** [String] Title for the screen */
        title: String?,
        /** [Int] Height of the overlay in percent */
        heightInPercent: Int,
        /** [String] Stringified options json payload. Example: YourAppStringifiedJsonPayload("foo") */
        options: String?,
        /** [String] MiniAppId to identify the overlay open request */
        miniAppId: String?,
    )

    /**
     * User wants to access the camera and use the Scanner.
     */
    fun requestOpenQrcodeScanner()

    /**
     * User wants to get location services.
     */
    fun onRequestLocation()

    /**
     * User wants to open device settings.
     */
    fun requestOpenSettings()

    /**
     * User wants to get onboarding.
     */
    fun onOnboarding()

    /**
     * User wants to get share WebView.
     */
    fun share(
        /** [String] content to use in share */
        content: String
    )

    /**
     * User wants to get vibrate.
     */
    fun onVibrate()

    /**
     * User wants to get sound.
     */
    fun onSound(
        /** [String] refers to any of available sounds */
        soundFileName: String
    )

    /**
     * User wants to fetch loyaltyData.
     */
    fun getLoyaltyData(): String?

    /**
     * User wants to check paymentability.
     */
    fun getCanPay()

    /**
     * User wants to get whether sdk is unlocked.
     */
    fun requestSdkUnlock()

    /**
     * User wants to get whether resuming is allowed.
     */
    fun onAllowResumeMiniApp(
        /** [Boolean] whether resuming the mini app is allowed */
        isResumeAllowed: Boolean
    )

    /**
     * SDK wants to know if fullscreen mode is active.
     */
    fun isFullscreen()

    /**
     *  MiniApp wants to inform SDK of fullscreen state change.
     */
    fun setFullscreen(
        /** [Boolean] refers to fullscreen mode */
        isFullscreen: Boolean
    )

    /**
     * User wants to hide navigation bar.
     */
    fun hideNavigationOfCurrentBottomSheet()

    /**
     * User wants to show navigation bar.
     */
    fun showNavigationOfCurrentBottomSheet()

    /**
     * User wants to request review.
     */
    fun requestReview()

    /**
     * User wants to request vas assertion.
     */
    fun requestVasAssertion(payload: String)

    fun setMiniAppId(id: String)
}
