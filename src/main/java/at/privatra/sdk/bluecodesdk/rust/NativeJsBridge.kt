/*
 * Wraps a native bridge object for a webview container. Building an instance creates the native
 * object and keeps its Long handle, and every static external function in the companion takes that
 * handle as its first argument to push state, results and lifecycle signals into native code.
 * Traffic in the other direction arrives through send_native_event and send_webview_event, which
 * log the payload and pass it to the two nullable callbacks. initialize() has to load the library
 * before the first instance is built, because the handle is created during construction.
 */
package at.privatra.sdk.bluecodesdk.rust

import timber.log.Timber

/**
 * Bridge for the native webview container.
 *
 * @param onBridgeEvent: callback for events received from the bridge
 * @param onWebViewEvent: callback for webview events received from the bridge
 */
@Suppress("UnusedPrivateMember")
class NativeJsBridge(
  var onBridgeEvent: ((bridge: NativeJsBridge, event: BridgeEvent) -> Unit)?,
  var onWebViewEvent: ((json: String) -> Unit)?,
) {

  /**
   * Runs during construction and passes `this` before the constructor has finished. The
   * constructor-parameter properties onBridgeEvent and onWebViewEvent are assigned before this
   * initializer runs, so both callbacks already hold their values at this point. The handle is
   * fixed for the object's lifetime, and no code here changes or clears it.
   */
  private val nativeHandle: Long = createNativeJsBridge(this)

  /**
   * Read-only view of the handle. Callers pass it to the static externals below, for example
   * NativeJsBridge.setInitialised(instance.bridge, true).
   */
  val bridge: Long get() = nativeHandle

  companion object {
    const val ERROR_VALUE: Long = -1

    /**
     * Loads the native library through JNI. If no instance has been built and no external has been
     * called before this runs, those calls fail with UnsatisfiedLinkError, because their native
     * implementations are not yet linked.
     */
    fun initialize() = System.loadLibrary("native_js_bridge")

    // Return a handle to the bridge object to be used for other function calls
    @UsedByNativeJsBridge
    @JvmStatic
    external fun createNativeJsBridge(context: NativeJsBridge): Long

    /**
     * Takes the handle directly and does not reach the Kotlin instance. Any handle value passed
     * here goes straight to native code.
     */
    @UsedByNativeJsBridge
    @JvmStatic
    external fun disposeBridge(bridge: Long)

    /**
     * From here on, each external follows one shape: the handle first, then either nothing, a
     * Boolean flag, or a String payload that is passed through unchanged. No Kotlin-side checks
     * run on the payload.
     */
    @JvmStatic
    external fun navigateToPinView(bridge: Long)

    @JvmStatic
    external fun navigateToPaymentView(bridge: Long)

    @JvmStatic
    external fun setInitialised(bridge: Long, initialised: Boolean)

    @JvmStatic
    external fun resetPrivatraSuccessful(bridge: Long, data: Boolean)

    @JvmStatic
    external fun resetPrivatraForSecurityReasonSuccessful(bridge: Long, data: Boolean)

    @JvmStatic
    external fun hasOnboardedCards(bridge: Long, value: Boolean)

    @JvmStatic
    external fun setOfflineCards(bridge: Long, cards: String)

    @JvmStatic
    external fun setOnlineCards(bridge: Long, cards: String)

    @JvmStatic
    external fun failedToFetchOnlineCards(bridge: Long)

    @JvmStatic
    external fun hasPaymentViewExpired(bridge: Long, data: Boolean)

    @JvmStatic
    external fun setupPinComplete(bridge: Long, sdkState: String)

    @JvmStatic
    external fun setupPinFailed(bridge: Long)

    @JvmStatic
    external fun authorisationInProgress(bridge: Long)

    @JvmStatic
    external fun authorisationCanceled(bridge: Long)

    @JvmStatic
    external fun authorisationFailed(bridge: Long, data: String)

    @JvmStatic
    external fun authorisationSuccessful(bridge: Long, data: String)

    @JvmStatic
    external fun authorisationDeclined(bridge: Long, data: String)

    @JvmStatic
    external fun authorisationConfirmationRequest(bridge: Long, data: String)

    @JvmStatic
    external fun paymentInProgress(bridge: Long)

    @JvmStatic
    external fun paymentCanceled(bridge: Long)

    @JvmStatic
    external fun paymentFailed(bridge: Long, data: String)

    @JvmStatic
    external fun paymentSuccessful(bridge: Long, data: String)

    @JvmStatic
    external fun unlockSuccessful(bridge: Long)

    @JvmStatic
    external fun unlockFailed(bridge: Long)

    @JvmStatic
    external fun isActionAuthorized(bridge: Long, value: Boolean)

    @JvmStatic
    external fun authorizeAction(bridge: Long, data: String)

    @JvmStatic
    external fun setPrivatraRenderer(bridge: Long, data: String)

    @JvmStatic
    external fun setPrivatraRendererCustomContent(bridge: Long, data: String)

    @JvmStatic
    external fun setVasFullscreen(bridge: Long, value: Boolean)

    @JvmStatic
    external fun vasDidMount(bridge: Long)

    @JvmStatic
    external fun didFindVendingMachine(bridge: Long, data: String)

    @JvmStatic
    external fun didConnectToVendingMachine(bridge: Long, data: String)

    @JvmStatic
    external fun didDisconnectFromVendingMachine(bridge: Long)

    @JvmStatic
    external fun didReceiveVendingMachineError(bridge: Long, data: String)

    @JvmStatic
    external fun didReceiveVendingMachinePaymentRequest(bridge: Long, data: String)

    @JvmStatic
    external fun didReceiveVendingMachinePaymentResult(bridge: Long, data: String)

    @JvmStatic
    external fun initialiseVasPayment(bridge: Long, data: String)

    /**
     * This static dispose takes a handle and runs in native code. It is separate from the instance
     * method dispose() further down, which only touches the Kotlin callbacks.
     */
    @JvmStatic
    external fun dispose(bridge: Long)

    @JvmStatic
    external fun getLegalConfigFailed(bridge: Long)

    @JvmStatic
    external fun setSettings(bridge: Long, settings: String)

    @JvmStatic
    external fun setTutorial(bridge: Long, tutorial: String)

    @JvmStatic
    external fun setCustomTextProvider(bridge: Long, data: String)

    @JvmStatic
    external fun setSdkHostConfig(bridge: Long, config: String)

    @JvmStatic
    external fun setNetworkConnectivityType(bridge: Long, data: String)

    @JvmStatic
    external fun didReceiveRemotePushNotification(bridge: Long, data: String)

    @JvmStatic
    external fun executeDeepLinkIfAny(bridge: Long)

    @JvmStatic
    external fun setWelcomeConfig(bridge: Long, data: String)

    @JvmStatic
    external fun setLegalConfig(bridge: Long, data: String)

    @JvmStatic
    external fun applyDebugState(bridge: Long, data: String)

    @JvmStatic
    external fun setDeepLink(bridge: Long, data: String)

    @JvmStatic
    external fun setDeepLinkResult(bridge: Long, data: String)

    @JvmStatic
    external fun setSettingsDeepLink(bridge: Long, data: String)

    @JvmStatic
    external fun requestStartBluebuy(bridge: Long)

    @JvmStatic
    external fun setCustomTheme(bridge: Long, data: String)

    @JvmStatic
    external fun applicationWillEnterBackground(bridge: Long)

    @JvmStatic
    external fun applicationDidEnterForeground(bridge: Long)

    @JvmStatic
    external fun onboardingWillClose(bridge: Long)

    @JvmStatic
    external fun settingsWillClose(bridge: Long)

    @JvmStatic
    external fun bottomsheetClosed(bridge: Long, data: String)

    @JvmStatic
    external fun bottomsheetOpened(bridge: Long, data: String)

    @JvmStatic
    external fun didSetSettingsDeepLink(bridge: Long)

    @JvmStatic
    external fun tokenBurned(bridge: Long, data: String)

    @JvmStatic
    external fun paymentConfirmation(bridge: Long, data: String)

    @JvmStatic
    external fun setMerchantTokenRequest(bridge: Long, data: String)

    @JvmStatic
    external fun setMerchantTokenConfirmationResult(bridge: Long, data: String)

    @JvmStatic
    external fun setMerchantTokenState(bridge: Long, data: String)

    @JvmStatic
    external fun setQrCodeProcessingResult(bridge: Long, data: String)

    @JvmStatic
    external fun setQrCodeContent(bridge: Long, data: String)

    @JvmStatic
    external fun requestOpenQrcodeScanner(bridge: Long)

    @JvmStatic
    external fun setRequestedPermissionResult(bridge: Long, data: String)

    @JvmStatic
    external fun requestSdkUnlockFromVas(bridge: Long)

    /**
     * The index is passed as a String, not a number. Callers must convert it, for example passing
     * "2" for the third card if counting starts at zero.
     */
    @JvmStatic
    external fun setCurrentCardIndex(bridge: Long, index: String)

    @JvmStatic
    external fun setCurrentLocation(bridge: Long, data: String)

    @JvmStatic
    external fun requestOpenSettings(bridge: Long)

    @JvmStatic
    external fun requestCanPay(bridge: Long)

    @JvmStatic
    external fun setNewPinResult(bridge: Long, data: String)

    @JvmStatic
    external fun setExtendedCustomTextProvider(bridge: Long, data: String)

    @JvmStatic
    external fun setCustomLoadingProvider(bridge: Long, data: String)

    @JvmStatic
    external fun setCustomLayoutProvider(bridge: Long, data: String)

    @JvmStatic
    external fun setComponentLayoutPosition(bridge: Long, data: String)

    @JvmStatic
    external fun setTutorialVisibility(bridge: Long, visibility: Boolean)

    @JvmStatic
    external fun setCustomSettings(bridge: Long, customSettings: String)

    @JvmStatic
    external fun setSdkUnlocked(bridge: Long, isUnlocked: Boolean)

    /**
     * Sends webview data into native code. It carries data the opposite way from
     * send_webview_event, which delivers payloads out to onWebViewEvent.
     */
    @JvmStatic
    external fun bridgeDidReceiveWebviewEvent(bridge: Long, data: String)

    @JvmStatic
    external fun setResumeOnboarding(bridge: Long, value: Boolean)

    @JvmStatic
    external fun setResumeMiniApp(bridge: Long, value: Boolean)
  }

  /**
   * No Kotlin code shown here calls this method. The snake_case name stays as it is. It forwards
   * the payload unchanged to onWebViewEvent.
   */
  @UsedByNativeJsBridge
  fun send_webview_event(payload: String) {
    // Timber.tag sets the tag only for the next logging call, so it must stay directly before the
    // Timber.d that follows it.
    Timber.tag("NativeJsBridge")
    Timber.d("WebView-Event received with payload $payload")
    // The safe call means that once onWebViewEvent is null, for example after dispose(), the event
    // is logged and then dropped.
    onWebViewEvent?.invoke(payload)
  }

  /**
   * Receives an integer event type plus a payload string. They are combined into one BridgeEvent,
   * and the listener gets that event together with this bridge instance.
   */
  @UsedByNativeJsBridge
  fun send_native_event(eventType: Int, payload: String) {
    // Parsing happens before logging so the log line can show the resolved event class name. How
    // unknown type numbers are handled is left to BridgeEvent.valueOf.
    val parsedEvent = BridgeEvent.valueOf(eventType, payload)

    Timber.tag("NativeJsBridge")
    // The if-expression is concatenated as a whole. For type 3 with a blank payload, the message
    // ends after the class name and a trailing space. With payload "x", it gets "with payload x"
    // appended.
    Timber.d(
      "Bridge-Event received of type $eventType -> ${parsedEvent::class.java.simpleName} " +
        if (payload.isBlank()) "" else "with payload $payload",
    )
    onBridgeEvent?.invoke(this, parsedEvent)
  }

  /**
   * Clears only the Kotlin callbacks and leaves the native handle untouched. After this, incoming
   * events are still parsed and logged but reach no listener.
   */
  fun dispose() {
    onBridgeEvent = null
    onWebViewEvent = null
  }
}
