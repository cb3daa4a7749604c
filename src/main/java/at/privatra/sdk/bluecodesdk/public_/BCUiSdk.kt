package at.privatra.sdk.bluecodesdk.public_

import android.app.Application

import at.privatra.sdk.bluecodesdk.business.BCUiSdkImpl
import at.privatra.sdk.bluecodesdk.public_.models.BCUiConfig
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
import at.privatra.sdk.bluecodesdk.utils.timber.TimberDebugTree
import at.privatra.sdk.token.BCCustomLegalProvider
import at.privatra.sdk.token.BCTokenException

import java.util.LinkedHashMap

import kotlinx.coroutines.Deferred

import timber.log.Timber

/**
 * Contains all the interaction with the underlying UI SDK, as the entry point for the host.
 */
@Suppress("UNUSED")
abstract class BCUiSdk {

	/**
	 * Internal, so hosts outside the module reach these only through the companion wrappers, which
	 * all delegate to instance.
	 */
	internal abstract suspend fun hasOnboardedCards(): Boolean
	internal abstract fun privatraId(): String?

	internal abstract fun initialiseMerchantTransaction(
		appScheme: String,
		url: String,
		body: LinkedHashMap<String, Any>,
		onRegistered: () -> Unit,
		onUpdate: (String, String) -> Unit,
		onError: (Exception) -> Unit
	): Deferred<Unit>

	internal abstract suspend fun lock(): Boolean

	internal abstract fun reset()

	internal abstract fun openSettings()

	internal abstract fun setCustomLayoutProvider(customLayoutProvider: BCUiCustomLayoutProvider)

	internal abstract fun setCustomOnboardingProvider(customOnboardingProvider: BCUiCustomOnboardingProvider)

	internal abstract fun setDevDebugUrl(url: String?)

	internal abstract fun setFirebaseToken(token: String?)

	internal abstract fun setLoadingViewProvider(loadingViewProvider: BCUiLoadingViewProvider)

	internal abstract fun setLocationProvider(locationProvider: BCUiLocationProvider)

	internal abstract fun setPinHandlingMode(pinHandlingMode: BCUiPinHandlingMode)

	internal abstract fun setPlaySound(canPlaySound: Boolean)

	internal abstract fun setRemotePushNotification(remotePushNotification: BCUiRemotePushNotification?)

	internal abstract fun setRendererCustomContent(
		customContentType: BCUiRendererCustomContentType,
		content: String
	)

	internal abstract fun setRenderType(
		type: BCUiRenderType,
		layoutType: BCUiRenderLayoutType?
	)

	internal abstract fun setSdkHost(sdkHost: String)

	internal abstract fun setSettingsProvider(settingsProvider: BCUiSettingsProvider)

	internal abstract fun setUrlScheme(urlScheme: String?)

	internal abstract fun setUseBiometrics(useBiometrics: Boolean)

	internal abstract fun setVibrate(canVibrate: Boolean)

	internal abstract suspend fun setupPin(pinCode: String?): Boolean

	internal abstract suspend fun unlock(pinCode: String?): Boolean

	internal abstract fun isSdkUnlocked() : Boolean

	internal abstract fun isSdkRegistered() : Boolean

	internal abstract suspend fun requestLoyaltyClaimToken(): String

	internal abstract suspend fun requestCardRequestToken(): String

	companion object {
		/**
		 * Holds the implementation built by initialize. Every wrapper reads it, so any call before
		 * initialize throws UninitializedPropertyAccessException. Calling initialize again
		 * replaces it.
		 */
		internal lateinit var instance: BCUiSdk

		init {
			// Runs once, when the companion is first loaded, which is before the body of
			// initialize or any wrapper runs. Timber.plant adds the tree process-wide, so every
			// Timber call in the app is logged through it as well.
			Timber.plant(TimberDebugTree())
		}

		/**
		 * Initialises the UI SDK of privatra with the context of the app and the initial configuration.
		 * The initialisation of this SDK is required before using any other methods of the SDK.
		 *
		 * @param context The [Application] to initialise the SDK with.
		 * @param config The [BCUiConfig] object with initial configuration parameters.
		 * @param customLegalProvider (Optional) a custom [BCCustomLegalProvider].
		 */
		@Throws(BCTokenException::class)
		fun initialize(
			context: Application,
			config: BCUiConfig,
			customLegalProvider: BCCustomLegalProvider? = null
		) {
			// If createInstance throws, the assignment never happens: instance stays unset, or
			// keeps the one from an earlier call.
			instance = BCUiSdkImpl.createInstance(
				context,
				config,
				customLegalProvider
			)
		}

		/**
		 * Sets the render type of the UI SDK.
		 *
		 * @param type The [BCUiRenderType] of this view of the SDK.
		 */
		fun setRenderType(
			type: BCUiRenderType,
			layoutType: BCUiRenderLayoutType? = null
		) = instance.setRenderType(type, layoutType)

		/**
		 * Returns the privatra id of the user.
		 *
		 * @return the privatra id as a String
		 */
		fun privatraId(): String? {
			return instance.privatraId()
		}

		/**
		 * Returns whether the user has onboarded cards or not.
		 *
		 * @return true if the user has onboarded cards, false if the user has not onboarded cards
		 */
		suspend fun hasOnboardedCards(): Boolean {
			return instance.hasOnboardedCards()
		}

		/**
		 * Pure pass-through: arguments and the returned value are not touched. Because body is a
		 * LinkedHashMap, its entries keep insertion order.
		 */
		fun initialiseMerchantTransaction(
			appScheme: String,
			url: String,
			body: LinkedHashMap<String, Any>,
			onRegistered: () -> Unit,
			onUpdate: (String, String) -> Unit,
			onError: (Exception) -> Unit
		): Deferred<Unit> {
			return instance.initialiseMerchantTransaction(
				appScheme,
				url,
				body,
				onRegistered,
				onUpdate,
				onError
			)
		}

		/**
		 * Locks the UI SDK.
		 *
		 * @return A suspendable boolean
		 */
		suspend fun lock(): Boolean {
			// Suspends until the implementation finishes, so it must be called from a coroutine,
			// like the other suspend wrappers here.
			return instance.lock()
		}

		/**
		 * Resets the UI SDK back to its initial state.
		 */
		fun reset() {
			// instance itself is not cleared here.
			instance.reset()
		}

		fun openSettings() {
			instance.openSettings()
		}

		/**
		 * Sets the custom card layout provider of the UI SDK.
		 * @param customLayoutProvider The [BCUiCustomLayoutProvider] to override the default card layout provider.
		 */
		fun setCustomLayoutProvider(customLayoutProvider: BCUiCustomLayoutProvider) {
			instance.setCustomLayoutProvider(customLayoutProvider)
		}

		/**
		 * Sets the custom onboarding provider of the UI SDK.
		 * @param customOnboardingProvider The [BCUiCustomOnboardingProvider] to override the default onboarding card position provider.
		 */
		fun setCustomOnboardingProvider(customOnboardingProvider: BCUiCustomOnboardingProvider) {
			instance.setCustomOnboardingProvider(customOnboardingProvider)
		}

		/**
		 * Sets the debug url the UI SDK uses in debug mode.
		 */
		fun setDevDebugUrl(url: String?) = instance.setDevDebugUrl(url)

		/**
		 * Sets the firebase token of the UI SDK.
		 *
		 * @param token unique identifier of the token for firebase service
		 */
		fun setFirebaseToken(token: String?) = instance.setFirebaseToken(token)

		/**
		 * Sets the custom loading view provider of the UI SDK.
		 * @param loadingViewProvider The [BCUiLoadingViewProvider] to override the default loading view.
		 */
		fun setLoadingViewProvider(loadingViewProvider: BCUiLoadingViewProvider) {
			instance.setLoadingViewProvider(loadingViewProvider)
		}

		/**
		 * Sets the location provider of the UI SDK.
		 */
		fun setLocationProvider(locationProvider: BCUiLocationProvider) {
			instance.setLocationProvider(locationProvider)
		}

		/**
		 * Sets the pin handling mode of the UI SDK.
		 *
		 * @param pinHandlingMode The handling mode of the pin.
		 */
		fun setPinHandlingMode(pinHandlingMode: BCUiPinHandlingMode) {
			instance.setPinHandlingMode(pinHandlingMode)
		}

		/**
		 * Set if the device can play any sound or implements the full muted experience.
		 * @param canPlaySound A boolean value that either enables or disables device sound.
		 */
		fun setPlaySound(canPlaySound: Boolean) {
			instance.setPlaySound(canPlaySound)
		}

		/**
		 * Sets the remote push notification of the UI SDK.
		 *
		 * @param remotePushNotification Data of the received push message.
		 */
		fun setRemotePushNotification(remotePushNotification: BCUiRemotePushNotification?) {
			instance.setRemotePushNotification(remotePushNotification)
		}


		/**
		 * Sets a custom content field of specific widget of the SDK.
		 * Widget content is defined and presented by its type.
		 *
		 * @param customContentType Defines the place and type of the element to be set.
		 * @param content The content of the element in string format.
		 */
		fun setRendererCustomContent(customContentType: BCUiRendererCustomContentType, content: String) {
			instance.setRendererCustomContent(customContentType, content)
		}

		/**
		 * Sets the host of the SDK.
		 *
		 * @param sdkHost The host of the SDK.
		 */
		fun setSdkHost(sdkHost: String) {
			instance.setSdkHost(sdkHost)
		}

		/**
		 * Sets the custom settings provider of the UI SDK.
		 * @param settingsProvider The [BCUiSettingsProvider] that provides settings view to UI SDK.
		 */
		fun setSettingsProvider(settingsProvider: BCUiSettingsProvider) {
			instance.setSettingsProvider(settingsProvider)
		}

		/**
		 * Sets the url scheme of the application which the UI SDK is utilized within.
		 *
		 * @param urlScheme The url scheme of the application.
		 */
		fun setUrlScheme(urlScheme: String?) {
			instance.setUrlScheme(urlScheme)
		}

		/**
		 * Sets whether the UI SDK uses biometrics for unlocking.
		 *
		 * @param useBiometrics
		 */
		fun setUseBiometrics(useBiometrics: Boolean) {
			instance.setUseBiometrics(useBiometrics)
		}

		/**
		 * Set if the device can vibrate or implements the full muted experience.
		 * @param canVibrate A boolean value that either enables or disables device vibration.
		 */
		fun setVibrate(canVibrate: Boolean) {
			instance.setVibrate(canVibrate)
		}

		/**
		 * Sets up the PIN for the UI SDK.
		 *
		 * @param pinCode the PIN code to set up
		 *
		 * @return the result of the PIN setup
		 */
		suspend fun setupPin(pinCode: String?): Boolean {
			// pinCode is forwarded as is, including null; no check is made at this level.
			return instance.setupPin(pinCode)
		}

		/**
		 * Unlocks the UI SDK with the given pin code.
		 *
		 * @param pinCode the pin code to unlock the UI SDK with
		 *
		 * @return true if the the pin code was correct and the UI SDK was unlocked, false if the pin code was incorrect
		 */
		suspend fun unlock(pinCode: String?): Boolean {
			// As with setupPin, a null or empty pinCode is passed through without any check here.
			return instance.unlock(pinCode)
		}

		/**
		 * Returns true if SDK is unlocked
		 *
		 */
		fun isSdkUnlocked() : Boolean {
			// Not suspending, unlike lock and unlock, so it can be called from any thread context
			// without a coroutine.
			return instance.isSdkUnlocked()
		}

		/**
		 * Returns true if SDK has been registered
		 *
		 */
		fun isSdkRegistered() : Boolean {
			return instance.isSdkRegistered()
		}

		/**
		 * Requests a loyalty claim token.
		 *
		 * @return the claim token
		 */
		suspend fun requestLoyaltyClaimToken(): String {
			return instance.requestLoyaltyClaimToken()
		}

		/**
		 * Requests a card request token.
		 *
		 * @return the card request token
		 */
		suspend fun requestCardRequestToken(): String {
			return instance.requestCardRequestToken()
		}
	}
}
