/*
 * Backs a web view that hosts a VAS page. Calls from the page arrive through webViewCallback and
 * are handled in one of three ways: as coroutines on viewModelScope that hand this view model to
 * small action or handler objects, as writes to settings, or as calls into NativeJsBridge on the
 * main bridge. Results reach the UI through the exposed flows. Each read-only flow is backed by a
 * mutable instance, and the class casts it back to push values. Construction fails unless an app
 * scheme is configured; init then starts the location, network and fullscreen setup.
 */
package at.privatra.sdk.bluecodesdk.features.webview.vas

import android.app.Application
import android.location.Location

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import at.privatra.sdk.bluecodesdk.R
import at.privatra.sdk.bluecodesdk.business.models.BCUiError
import at.privatra.sdk.bluecodesdk.business.models.BCUiNetworkError
import at.privatra.sdk.bluecodesdk.business.notification.NotificationRepository
import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.features.webview.vas.dto.VasPaymentDataDto
import at.privatra.sdk.bluecodesdk.presentation.viewservices.device.DeviceService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.network.AppNetworkObserver
import at.privatra.sdk.bluecodesdk.presentation.viewservices.review.ReviewService
import at.privatra.sdk.bluecodesdk.rust.BridgeEventHandler
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.NavigationRequest
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.toDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.fromJsonToClass
import at.privatra.sdk.bluecodesdk.rust.extenstions.toHexColorStringWithoutAlpha
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class VasWebViewViewModel(
    application: Application,
    settingsRepository: SettingsRepository,
    internal val uiStateRepository: UiStateRepository,
    private val providerRepository: ProviderRepository,
    private val deviceService: DeviceService,
    internal val bridgeEventHandler: BridgeEventHandler,
    internal val bcWrapper: BCWrapper,
    reviewService: ReviewService,
    networkObserver: AppNetworkObserver,
    private val openedFromMainVas: Boolean,
    private val notificationRepository: NotificationRepository,
) : ViewModel() {
    /**
     * Read once at construction, so later changes in settings are not reflected here.
     */
    val userAgent: String = settingsRepository.userAgent
    var overlayWebViewOptions: String? = null


    // Events
    val location: SharedFlow<Location?> = MutableSharedFlow(extraBufferCapacity = 1)
    /**
     * No replay or buffer: emit suspends until every current collector has received the request,
     * and a request emitted with no collector is lost.
     */
    val navRequest = MutableSharedFlow<NavigationRequest>()
    /**
     * Starts visible; only the show and hide callbacks below change it.
     */
    val isNavigationBarVisible: StateFlow<Boolean> = MutableStateFlow(true)
    /**
     * Set to true only by a network error reported from the page and reset only when the network
     * observer reports a connection. While true, mainVasDidLoad skips vasDidMount.
     */
    val webViewOfflineError: StateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Resolved once from the colour resource at construction; the '#' is prepended here.
     */
    val bottomSheetBackgroundColor =
        "#${ContextCompat.getColor(application, R.color.privatra_bottomsheet_default_background).toHexColorStringWithoutAlpha()}"
    /**
     * replay = 1 lets a collector that subscribes late still receive the value sent from init or
     * from isFullscreen().
     */
    val sendIsFullscreen = MutableSharedFlow<Boolean>(replay = 1)
    /**
     * Each notification event becomes its serialized type name; an event without a type yields an
     * empty string.
     */
    val sendTrackingEvent: Flow<String> = notificationRepository.event.map { it.eventType?.serializedName.orEmpty() }
    /**
     * No replay, so a result emitted while nobody collects is dropped.
     */
    val sendVasAssertionResult = MutableSharedFlow<String?>()


    /**
     * Page callbacks that open sheets or handlers launch on viewModelScope, so their work is
     * cancelled with the view model. Each call builds a fresh helper around this view model.
     */
    val webViewCallback: VasWebViewCallback = object : VasWebViewCallback {

        override fun onLoad(url: String) {
            viewModelScope.launch {
                OpenCustomUrlBottomSheet(this@VasWebViewViewModel)(url)
            }
        }

        override fun onOverlayWebView(url: String, title: String?, heightInPercent: Int, options: String?, miniAppId: String?) {
            // The mini app id is stored in settings before the overlay is launched.
            if (miniAppId != null) {
                setMiniAppId(miniAppId)
            }

            viewModelScope.launch {
                OpenOverlayBottomSheet(this@VasWebViewViewModel)(url)
            }
        }

        override fun loadExternalBrowser(url: String) {
            viewModelScope.launch {
                // Request handlers run inside Dispatchers.Main even though viewModelScope already
                // defaults to the main thread.
                withContext(Dispatchers.Main) {
                    VasRequestHandler(this@VasWebViewViewModel).showExternalBrowserRequest(url)
                }
            }
        }

        override fun loadMailto(url: String) {
            viewModelScope.launch {
                withContext(Dispatchers.Main) {
                    VasRequestHandler(this@VasWebViewViewModel).showMailtoRequest(url)
                }
            }
        }

        override fun loadPhone(url: String) {
            viewModelScope.launch {
                withContext(Dispatchers.Main) {
                    VasRequestHandler(this@VasWebViewViewModel).showPhoneRequest(url)
                }
            }
        }

        override fun share(content: String) {
            viewModelScope.launch {
                withContext(Dispatchers.Main) {
                    VasRequestHandler(this@VasWebViewViewModel).showShareRequest(content)
                }
            }
        }

        override fun requestReview() {
            reviewService.requestReview()
        }

        override fun onOnboarding() {
            viewModelScope.launch {
                OpenOnboardingBottomSheet(this@VasWebViewViewModel)()
            }
        }

        override fun setMiniAppId(id: String) {
            settingsRepository.miniAppId = id
        }

        override fun onSound(soundFileName: String) {

            // A failing sound is only logged, so a bad file name never propagates out of the
            // bridge call.
            try {
                deviceService.playSound(soundFileName)
            } catch (t: Throwable) {
                Timber.e(t, "Could not play sound $soundFileName")
            }
        }

        override fun onVibrate() {
            deviceService.vibrate()
        }

        // This path prompts for permission. Without a location provider the request is dropped, as
        // for the main VAS.
        override fun onRequestLocation() {
            try {
                requestLocation(true)
            } catch (_: Exception) {
                // do nothing
            }
        }

        override fun requestLocationPermission(
            success: () -> Unit,
            error: (BCUiError) -> Unit
        ) {
            // Without a location provider this does nothing, and neither success nor error is
            // called back.
            providerRepository.locationProvider?.requestLocationPermission(
                { success() },
                { error(it) }
            )
        }

        override fun requestOpenQrcodeScanner() {
            viewModelScope.launch {
                CloseSheetAndOpenQrScanner(this@VasWebViewViewModel)()
            }
        }

        override fun requestOpenSettings() {
            viewModelScope.launch {
                CloseSheetAndOpenSettings(this@VasWebViewViewModel)()
            }
        }

        override fun requestVasAssertion(payload: String) {
            viewModelScope.launch {
                withContext(Dispatchers.Main) {
                    VasRequestHandler(this@VasWebViewViewModel).vasAssertionRequest(payload)
                }
            }
        }

        override fun requestSdkUnlock() {
            viewModelScope.launch {
                SdkUnlockCoroutine(this@VasWebViewViewModel).run()
            }
        }

        override fun getCanPay() {
            // Returns nothing itself; the request is only forwarded to the main bridge.
            NativeJsBridge.requestCanPay(bridgeEventHandler.mainBridge.bridge)
        }

        override fun onError(errorType: BCUiError) {
            // Only network errors raise the offline flag; any other error type is ignored here.
            if (errorType is BCUiNetworkError) {
                (webViewOfflineError as MutableStateFlow<Boolean>).value = true
            }
        }

        override fun onPayment(paymentParams: String) {
            val paymentParamsDto = paymentParams.fromJsonToClass(VasPaymentDataDto::class.java)
            // A payload without a token starts no payment and reports nothing back to the page.
            paymentParamsDto.token ?: return

            // The parsed DTO is mapped to the bridge DTO and serialized again before being handed
            // over.
            NativeJsBridge.initialiseVasPayment(bridgeEventHandler.mainBridge.bridge, paymentParamsDto.toDto().toJson())
        }

        override fun setFullscreen(isFullscreen: Boolean) {
            // Only the fullscreen coroutine changes the mode; isFullscreen() reads it back from
            // bcWrapper.
            viewModelScope.launch { SetVasFullscreenCoroutine(this@VasWebViewViewModel, isFullscreen).run() }
        }

        override fun isFullscreen() {
            // The answer is not returned; it is emitted on sendIsFullscreen for the page side to
            // collect.
            viewModelScope.launch { isVasFullscreenEnabled().let {
                (sendIsFullscreen as MutableSharedFlow<Boolean>).emit(it)
            } }
        }
        override fun onAllowResumeMiniApp(isResumeAllowed: Boolean) {
            settingsRepository.allowResumeMiniApp = isResumeAllowed
        }

        // Returns whatever is stored in settings, or null if nothing is stored.
        override fun getLoyaltyData(): String? = settingsRepository.loyaltyData

        override fun showNavigationOfCurrentBottomSheet() {
            (isNavigationBarVisible as MutableStateFlow<Boolean>).value = true
        }

        override fun hideNavigationOfCurrentBottomSheet() {
            (isNavigationBarVisible as MutableStateFlow<Boolean>).value = false
        }

        override fun onClose() {
            viewModelScope.launch { CloseBottomSheetAction(this@VasWebViewViewModel)() }
        }
    }

    init {
        // Checked first, so a missing appScheme fails construction before any location request or
        // collector starts.
        if (settingsRepository.config.appScheme == null) {
            throw IllegalStateException("Missing Privatra UI-Web SDK config parameter 'appScheme'. Please set config in BCUiWebSDK.initialize().")
        }
        requestLocationForMainVas()
        viewModelScope.launch {
            networkObserver.isNetworkConnected.let { networkAvailable ->
                networkAvailable.collect {
                    // Only true clears the flag; a lost connection does not set it, which happens
                    // only through onError.
                    if (it)
                        (webViewOfflineError as MutableStateFlow<Boolean>).value = false // we have internet again so we can hide the error dialog
                }
            }
        }

        // initial sync on vas fullscreen mode
        viewModelScope.launch {
            // Publishes the current mode once at start, so a collector gets a value before the
            // page calls isFullscreen().
            isVasFullscreenEnabled().let {
                (sendIsFullscreen as MutableSharedFlow<Boolean>).emit(it)
            }
        }
    }

    /**
     * Read from bcWrapper on every call, never cached.
     */
    fun isVasFullscreenEnabled(): Boolean = bcWrapper.isVasFullscreenEnabled

    val hasOfflineCards: Boolean?
        get() = bcWrapper.hasOfflineCards

    /**
     * Mounts only when this view model was not opened from the main VAS and no offline error is
     * showing.
     */
    fun mainVasDidLoad() {
        if (!openedFromMainVas && webViewOfflineError.value != true) {
            NativeJsBridge.vasDidMount(bridgeEventHandler.mainBridge.bridge)
        }
    }

    /**
     * With requestPermissionIfNecessary false no prompt is forced. Provider errors are ignored,
     * and each location is emitted from a new coroutine into a flow buffering one value. If
     * locationProvider is null (or the call yields null), the elvis throws; both callers catch
     * that.
     */
    private fun requestLocation(requestPermissionIfNecessary: Boolean) {
        providerRepository.locationProvider?.getLocation(
            success = { location -> viewModelScope.launch { (this@VasWebViewViewModel.location as MutableSharedFlow<Location?>).emit(location) } },
            error = {},
            forceLocationRequest = requestPermissionIfNecessary
        ) ?: throw Exception("Location provider provider not set!")
    }

    /**
     * Runs only when not opened from the main VAS, and it never prompts for permission; a missing
     * provider is silently ignored.
     */
    fun requestLocationForMainVas() {
        if (!openedFromMainVas) {
            try {
                requestLocation(false)
            } catch (_: Exception) {
                // do nothing
            }
        }
    }
}
