package at.privatra.sdk.bluecodesdk.business

import android.app.Application

import androidx.appcompat.app.AppCompatDelegate

import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository
import at.privatra.sdk.bluecodesdk.business.renderer.RendererRepository
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.user.UserRepository
import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import at.privatra.sdk.bluecodesdk.public_.BCUiSdk
import at.privatra.sdk.bluecodesdk.public_.models.BCUiConfig
import at.privatra.sdk.bluecodesdk.public_.models.toBluetoothEnvironment
import at.privatra.sdk.bluecodesdk.public_.models.toTokenEnvironment
import at.privatra.sdk.bluecodesdk.public_.models.BCUiPinHandlingMode
import at.privatra.sdk.bluecodesdk.public_.models.BCUiRemotePushNotification
import at.privatra.sdk.bluecodesdk.public_.models.BCUiRenderLayoutType
import at.privatra.sdk.bluecodesdk.public_.models.BCUiRenderType
import at.privatra.sdk.bluecodesdk.public_.models.BCUiRendererCustomContentType
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiCustomLayoutProvider
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiCustomOnboardingProvider
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiLoadingViewProvider
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiLocationProvider
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiSettingsProvider
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.eventhandler.usecases.EnterPinUseCase
import at.privatra.sdk.bluecodesdk.rust.eventhandler.usecases.LockUseCase
import at.privatra.sdk.bluecodesdk.rust.eventhandler.usecases.SetupPinUseCase
import at.privatra.sdk.bluecodesdk.utils.coroutines.awaitCallback
import at.privatra.sdk.bluetooth.BCBluetoothDependencyProvider
import at.privatra.sdk.token.BCCustomLegalProvider
import at.privatra.sdk.token.BCSdkState
import at.privatra.sdk.token.BCTokenException
import at.privatra.sdk.token.BCTokenManager
import at.privatra.sdk.token.injection.BCTokenDependencyProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.qualifier.named

import timber.log.Timber

/**
 * This class is the entry point for the business logic of the UI SDK.
 */
class BCUiSdkImpl : BCUiSdk(), KoinComponent {
    // add repositories to be configurable from the SDK level here
    private val settingsRepository: SettingsRepository by inject()
    private val userRepository: UserRepository by inject()
    private val providerRepository: ProviderRepository by inject()
    private val rendererRepository: RendererRepository by inject()

    internal val tokenManager: BCTokenManager by inject()

    private val ioScope: CoroutineScope by inject(named("IO"))

    /**
     * Companion object for creating an instance of [BCUiSdkImpl].
     */
    companion object {
        /**
         * Creates and initializes an instance of [BCUiSdkImpl].
         *
         * @param context The application context.
         * @param config The configuration object for the Blue Code UI SDK.
         * @param customLegalProvider The custom legal provider for handling legal policies.
         * @return An instance of [BCUiSdkImpl].
         */
        @Throws(BCTokenException::class)
        fun createInstance(
            context: Application,
            config: BCUiConfig,
            customLegalProvider: BCCustomLegalProvider?
        ): BCUiSdk {
            // If initialize throws BCTokenException, no instance is returned.
            return BCUiSdkImpl().apply {
                initialize(context, config, customLegalProvider)
            }
        }
    }

    /**
     * Retrieves the PrivaTra ID.
     *
     * @return The PrivaTra ID as a [String], or null if it's not available.
     */
    override fun privatraId(): String? =
        try {
            // Any exception from reading the ID is turned into null, so callers cannot tell an
            // unavailable ID from a failed read.
            tokenManager.getPrivaTraID()
        } catch (_: Exception) {
            null
        }

    /**
     * Checks if there are any onboarded cards.
     *
     * @return `true` if there are onboarded cards, `false` otherwise.
     */
    override suspend fun hasOnboardedCards(): Boolean {
        // With no host configured, the token manager is never asked and the result is false.
        settingsRepository.config.sdkHost?.let {
            return awaitCallback { callback ->
                tokenManager.hasOnboardedCards(it, callback)
            }
        } ?: return false
    }

    /**
     * Initializes a merchant transaction with the specified URL, body, and callbacks.
     *
     * @param appScheme The URL scheme of the app used for the check-in link.
     * @param url The URL for the merchant transaction.
     * @param body The payload for the merchant transaction.
     * @param onRegistered The callback to be invoked when the transaction is registered.
     * @param onUpdate The callback to be invoked when the transaction is updated.
     * @param onError The callback to be invoked when the transaction fails.
     * @return A deferred result of the transaction.
     */
    override fun initialiseMerchantTransaction(
        appScheme: String,
        url: String,
        body: LinkedHashMap<String, Any>,
        onRegistered: () -> Unit,
        onUpdate: (String, String) -> Unit,
        onError: (Exception) -> Unit
    ): Deferred<Unit> {
        // The previous check-in link is cleared before anything runs, so a stale scheme does not
        // stay in place while the new transaction registers. A new value is set only after a
        // check-in code has arrived.
        BCUiSdk.setUrlScheme("")
        // Every step runs in a coroutine on the injected "IO" scope, so all three callbacks are
        // called from that scope. Any exception, including cancellation, is passed to onError, and
        // the returned Deferred then completes normally instead of failing.
        return ioScope.async {
            try {
                val checkinCode = requestMerchantTransaction(url, body)
                // The link must be applied before onRegistered fires, so that the caller sees the
                // new scheme when it is notified.
                applyCheckinCode(appScheme, checkinCode)
                onRegistered()
                // The status is requested only after registration has succeeded. If this call
                // fails, onRegistered has already run and onError follows it.
                val status = requestMerchantTransactionStatus(url, checkinCode)
                onUpdate(checkinCode, status)
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    /**
     * Sets the URL scheme so that it opens the payment request for the given check-in code.
     */
    internal fun applyCheckinCode(appScheme: String, checkinCode: String) {
        BCUiSdk.setUrlScheme("$appScheme://payment-request?code=$checkinCode")
    }

    internal suspend fun requestMerchantTransaction(url: String, body: LinkedHashMap<String, Any>): String {
        // The host is read again on every request, so a later setSdkHost applies to the next
        // transaction. A missing host is sent as an empty string rather than ending the call
        // early.
        val sdkHost = settingsRepository.config.sdkHost ?: ""
        return awaitCallback<Triple<String, String, String>> { callback ->
            tokenManager.requestMerchantTransaction(url, body, sdkHost, callback)
        }.second
    }

    internal suspend fun requestMerchantTransactionStatus(url: String, checkinCode: String): String {
        val sdkHost = settingsRepository.config.sdkHost ?: ""
        return awaitCallback { callback ->
            tokenManager.requestMerchantTransactionStatus(url, checkinCode, sdkHost, callback)
        }
    }

    /**
     * Initializes the SDK.
     *
     * @param context The application context.
     * @param config The configuration object for the Blue Code UI SDK.
     * @param customLegalProvider The custom legal provider.
     */
    @Throws(BCTokenException::class)
    fun initialize(
        context: Application,
        config: BCUiConfig,
        customLegalProvider: BCCustomLegalProvider?
    ) {
        // create and initialize the javascript bridge
        NativeJsBridge.initialize()

        val sdkEnvironment = config.sdkEnvironment
        val domain = config.domain
        // The token manager is set up before the config is stored. If init throws,
        // settingsRepository.config is never assigned.
        BCTokenDependencyProvider.tokenManager.apply {
            init(
                context = context,
                environment = sdkEnvironment.toTokenEnvironment(),
                callback = object : BCTokenManager.BCTokenResetCallback {
                    // Reset and keystore events are received here, but this class does nothing
                    // with them.
                    override fun onReset(dueToSecurity: Boolean) {}
                    override fun onError(error: BCTokenException) {}
                    override fun onResetInvalidKeystore() {}
                },
                domain = domain
            )
            // Set after init; a null provider leaves the manager's legal provider as it was.
            customLegalProvider?.let { setCustomLegalProvider(it) }
        }

        // The repository itself is passed as the location provider, so the bluetooth manager gets
        // locations through it instead of through one fixed provider.
        BCBluetoothDependencyProvider.getBluetoothManager().init(
            context = context,
            environment = sdkEnvironment.toBluetoothEnvironment(),
            providerRepository = providerRepository
        )

        // Set API Host from SDK parameter
        // This can be changed at any time via the wrapper
        settingsRepository.config = config

        // Disable dark mode unless app explicitly allows dark mode
        when (config.appSupportsDarkMode) {
            // AppCompatDelegate.setDefaultNightMode applies to the whole process. Only false
            // forces light mode, and true leaves the app's current setting unchanged.
            false -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            true -> {}
        }
    }

    /**
     * Checks if the SDK is registered.
     *
     * @return `true` if the SDK is registered, `false` otherwise.
     */
    override fun isSdkRegistered() = tokenManager.getState() == BCSdkState.SDK_REGISTERED

    /**
     * Checks if the SDK is unlocked.
     *
     * @return `true` if the SDK is unlocked, `false` otherwise.
     */
    override fun isSdkUnlocked() = tokenManager.isUnlocked()

    /**
     * Locks the SDK.
     *
     * @return `true` if the lock operation is successful, `false` otherwise.
     */
    override suspend fun lock(): Boolean {
        // The bridge may still be null here. It is passed on unchanged, and the use case decides
        // the outcome.
        return get<LockUseCase>().invoke(
            DependencyProvider.bridgeEventHandler.mainBridgeOrNull
        )
    }

    /**
     * Opens the settings on the client side.
     */
    override fun openSettings() {
        // When the main bridge is not ready, the request is dropped after logging. It is not
        // retried.
        DependencyProvider.bridgeEventHandler.mainBridgeOrNull?.run {
            NativeJsBridge.requestOpenSettings(bridge)
        } ?: Timber.e("Failed to open settings, because bridge is not ready yet.")
    }

    /**
     * Requests a card request token.
     *
     * @return The card request token as a [String].
     */
    @Suppress("DEPRECATION")
    override suspend fun requestCardRequestToken(): String {
        return awaitCallback { callback ->
            tokenManager.requestCardRequestToken(callback = callback)
        }
    }

    /**
     * Requests a loyalty claim token.
     *
     * @return The loyalty claim token as a [String].
     */
    @Suppress("DEPRECATION")
    override suspend fun requestLoyaltyClaimToken(): String {
        return awaitCallback { callback ->
            tokenManager.requestLoyaltyClaimToken(callback = callback)
        }
    }

    /**
     * Resets the SDK.
     */
    override fun reset() {
        tokenManager.reset()
    }

    /**
     * Sets the custom layout provider.
     *
     * @param customLayoutProvider The custom layout provider.
     */
    @Suppress("kotlin:S6508")
    override fun setCustomLayoutProvider(customLayoutProvider: BCUiCustomLayoutProvider) {
        providerRepository.customLayoutProvider = customLayoutProvider
    }

    /**
     * Sets the custom onboarding provider.
     *
     * @param customOnboardingProvider The custom onboarding provider.
     */
    @Suppress("kotlin:S6508")
    override fun setCustomOnboardingProvider(customOnboardingProvider: BCUiCustomOnboardingProvider) {
        providerRepository.customOnboardingProvider = customOnboardingProvider
    }

    /**
     * Sets the development debug URL.
     *
     * @param url The development debug URL.
     */
    @Suppress("kotlin:S6508")
    override fun setDevDebugUrl(url: String?) {
        settingsRepository.devDebugUrl = url
    }

    /**
     * Sets the Firebase token.
     *
     * @param token The Firebase token.
     */
    override fun setFirebaseToken(token: String?) {
        tokenManager.setFirebaseToken(token)
    }

    /**
     * Sets the loading view provider.
     *
     * @param loadingViewProvider The loading view provider.
     */
    @Suppress("kotlin:S6508")
    override fun setLoadingViewProvider(loadingViewProvider: BCUiLoadingViewProvider) {
        providerRepository.loadingViewProvider = loadingViewProvider
    }

    /**
     * Sets the location provider.
     *
     * @param locationProvider The location provider.
     */
    @Suppress("kotlin:S6508")
    override fun setLocationProvider(locationProvider: BCUiLocationProvider) {
        providerRepository.locationProvider = locationProvider
    }

    /**
     * Sets the PIN handling mode.
     *
     * @param pinHandlingMode The PIN handling mode.
     */
    override fun setPinHandlingMode(pinHandlingMode: BCUiPinHandlingMode) {
        userRepository.pinHandlingMode = pinHandlingMode
    }

    /**
     * Sets the flag for playing sound.
     *
     * @param canPlaySound The flag for playing sound.
     */
    override fun setPlaySound(canPlaySound: Boolean) {
        userRepository.canPlaySound = canPlaySound
    }

    /**
     * Sets the remote push notification.
     *
     * @param remotePushNotification The remote push notification.
     */
    override fun setRemotePushNotification(remotePushNotification: BCUiRemotePushNotification?) {
        settingsRepository.apply {
            // This writes into the config object that is current now, rather than storing a
            // separate value.
            config.remotePushNotification = remotePushNotification
        }
    }

    /**
     * Sets the render type.
     *
     * @param type The render type.
     * @param layoutType The render layout type.
     */
    override fun setRenderType(type: BCUiRenderType, layoutType: BCUiRenderLayoutType?) =
        rendererRepository.setRenderType(type, layoutType)

    override fun setRendererCustomContent(
        customContentType: BCUiRendererCustomContentType,
        content: String
    ) {
        rendererRepository.setRendererCustomContent(customContentType, content)
    }

    /**
     * Sets the SDK host.
     *
     * @param sdkHost The SDK host.
     */
    override fun setSdkHost(sdkHost: String) {
        // The config is changed in place. Merchant requests read the host at call time and
        // hasOnboardedCards checks it on each call.
        settingsRepository.config.sdkHost = sdkHost
    }

    /**
     * Sets the settings provider.
     *
     * @param settingsProvider The settings provider.
     */
    @Suppress("kotlin:S6508")
    override fun setSettingsProvider(settingsProvider: BCUiSettingsProvider) {
        providerRepository.settingsProvider = settingsProvider
    }

    /**
     * Sets the URL scheme.
     *
     * @param urlScheme The URL scheme.
     */
    override fun setUrlScheme(urlScheme: String?) {
        settingsRepository.config.urlScheme = urlScheme
    }

    /**
     * Sets the flag for using biometrics.
     *
     * @param useBiometrics The flag for using biometrics.
     */
    override fun setUseBiometrics(useBiometrics: Boolean) {
        userRepository.useBiometrics = useBiometrics
    }

    /**
     * Sets the flag for vibration.
     *
     * @param canVibrate The flag for vibration.
     */
    override fun setVibrate(canVibrate: Boolean) {
        userRepository.canVibrate = canVibrate
    }

    /**
     * Sets up the PIN without allowing to skip the setup.
     *
     * @param pinCode The PIN.
     * @return `true` if the PIN setup is successful, `false` otherwise.
     */
    override suspend fun setupPin(pinCode: String?): Boolean {
        // Passing false is what keeps the PIN setup from being skipped.
        return get<SetupPinUseCase>().invoke(
            DependencyProvider.bridgeEventHandler.mainBridgeOrNull,
            pinCode ?: return false,
            false
        )
    }

    /**
     * Unlocks the SDK.
     *
     * @param pinCode The PIN.
     * @return `true` if the unlock operation is successful, `false` otherwise.
     */
    override suspend fun unlock(pinCode: String?): Boolean {
        // PinViewDidMount is sent only when a main bridge exists. The bridge is looked up again
        // below, so EnterPinUseCase can still receive null.
        DependencyProvider.bridgeEventHandler.mainBridgeOrNull
            ?.let { DependencyProvider.bridgeEventHandler.handleEvent(it, BridgeEvent.PinViewDidMount) }
        return get<EnterPinUseCase>().invoke(
            DependencyProvider.bridgeEventHandler.mainBridgeOrNull,
            pinCode ?: return false
        )
    }
}
