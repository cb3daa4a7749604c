/*
 * Keeps the SDK's UI configuration in a state flow and derives settings from it, such as deep-link
 * values parsed from the config's url scheme, languages, locales and the user agent. The config
 * must be set before most getters are read, because the config getter throws while it is unset.
 * Setting either resume flag stores it locally and then forwards it to the NativeJsBridge.
 * Tutorial requests become a suspend call by passing a RequestTutorialAction, which calls the
 * token manager with a callback, to awaitCallback.
 */
package at.privatra.sdk.bluecodesdk.business.settings

import android.content.Context
import androidx.core.net.toUri
import androidx.core.os.LocaleListCompat
import at.privatra.sdk.bluecodesdk.business.models.DeviceInfo
import at.privatra.sdk.bluecodesdk.business.models.MCommerceData
import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.privatra.sdk.bluecodesdk.public_.models.BCUiConfig
import at.privatra.sdk.bluecodesdk.public_.models.BCUiLanguage
import at.privatra.sdk.bluecodesdk.public_.models.toBCLanguage
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.utils.coroutines.awaitCallback
import at.privatra.sdk.token.BCLanguage
import at.privatra.sdk.token.BCSdkState
import at.privatra.sdk.token.BCTokenManager
import at.privatra.sdk.token.BCTutorial
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber
import java.util.Locale

/**
 * Repository that holds the SDK's current configuration and settings.
 */
internal class SettingsRepositoryImpl(
    private val context: Context,
    internal val tokenManager: BCTokenManager
) : SettingsRepository {

    /**
     * Url scheme host values that, together with the request-barcode forms, let mCommerceData
     * return data.
     */
    companion object {
        const val REQUEST_PAYMENT = "payment-request"
        const val VAS_REQUEST = "vas-request"
    }

    /**
     * Holds null until config is assigned. The config getter throws on null, while loyaltyData,
     * supportedLanguages and userAgent read this value directly.
     */
    private val configState: MutableStateFlow<BCUiConfig?> = MutableStateFlow(null)

    /**
     * Goes through the config getter, so it throws if no config was set. Afterwards the
     * url-scheme-based getters return null.
     */
    override fun clearRemotePushNotification() {
        config.remotePushNotification = null
    }

    override fun clearUrlScheme() {
        config.urlScheme = null
    }

    /**
     * User allowed to resume mini app. The state is passed on to the NativeJsBridge.
     */
    override var allowResumeMiniApp = false
        set(value) {
            // The field is stored before the bridge call, so the local value holds even if that
            // call throws. The exception is logged, not rethrown.
            field = value
            try {
                NativeJsBridge.setResumeMiniApp(
                    bridge = DependencyProvider.bridgeEventHandler.mainBridge.bridge,
                    value = value
                )
            } catch (e: Exception) {
                Timber.e(e, "Failed to send resume mini app state to NativeJsBridge.")
            }
        }

    /**
     * User allowed to resume onboarding. The state is passed on to the NativeJsBridge.
     */
    override var allowResumeOnboarding = false
        set(value) {
            // Same order as allowResumeMiniApp: store first, then forward, and only log a failure.
            field = value
            try {
                NativeJsBridge.setResumeOnboarding(
                    bridge = DependencyProvider.bridgeEventHandler.mainBridge.bridge,
                    value = value
                )
            } catch (e: Exception) {
                Timber.e(e, "Failed to send resume onboarding state to NativeJsBridge.")
            }
        }

    /**
     * Reading this before any assignment throws a generic Exception rather than returning null.
     */
    override var config: BCUiConfig
        get() = configState.value
            ?: throw Exception("Missing Privatra UI SDK config. Please set config in BCUiSDK.initialize().")
        set(value) {
            configState.value = value
        }

    override var currentCardIndex: String = ""

    override val currentLanguage: BCUiLanguage
        get() {
            return try {
                // Uppercases the first locale's language code, for example "de" becomes "DE", and
                // matches it to a BCUiLanguage constant by name. An empty locale list falls back
                // to BCLanguage.DEFAULT's name, and any failure, including a missing
                // supportedLanguages, yields EN.
                val language = locales[0]?.language?.uppercase(Locale.ROOT)
                    ?: BCLanguage.DEFAULT.name
                BCUiLanguage.valueOf(language)
            } catch (e: Exception) {
                // return default
                BCUiLanguage.EN
            }
        }

    override var devDebugUrl: String? = null
        get() {
            // Blank values such as "" or "  " read as null.
            return field?.ifBlank { null }
        }

    override val locales: LocaleListCompat
        get() {
            // Recomputed on every read by handing the supported languages to the token manager, so
            // it throws when they are missing.
            return tokenManager.setLanguages(supportedLanguages)
        }

    override val lookupData: String?
        get() {
            val uri = config.urlScheme?.toUri()
            // For example, a scheme with host "lookup" and the query data=abc returns "abc".
            return if (uri?.host == "lookup") uri.getQueryParameter("data")
            else null
        }

    override val loyaltyData: String?
        get() {
            return configState.value?.loyaltyData?.toJsonString()
        }

    override val mCommerceData: MCommerceData?
        get() {
            // Returns data only when the scheme uses one of the four accepted forms and the token
            // manager state is SDK_REGISTERED. Otherwise it returns null.
            val uri = config.urlScheme?.toUri()
            // The request-barcode form is accepted either as the path or as the host.
            val showRequestBarcodePath = (uri?.path == "/request-barcode")
            val showRequestBarcodeHost = (uri?.host == "request-barcode")
            val paymentRequest = (uri?.host == REQUEST_PAYMENT)
            val vasRequest = (uri?.host == VAS_REQUEST)

            // only available if the user is registered
            return if (uri != null && (showRequestBarcodePath || showRequestBarcodeHost || paymentRequest || vasRequest) &&
                tokenManager.getState() == BCSdkState.SDK_REGISTERED
            ) MCommerceData(uri) else null
        }

    override var miniAppId: String? = null

    override val promoCode: String?
        get() {
            val uri = config.urlScheme?.toUri()

            // With host "promocode", the "code" query parameter is returned.
            val showPromoCode = (uri?.host == "promocode")
            return if (showPromoCode) uri?.getQueryParameter("code") else null
        }

    override val retailer: String?
        get() {
            // With host "retailer", the "retailerId" query parameter is returned. Any other host
            // gives null.
            return config.urlScheme?.toUri()
                ?.takeIf { it.host == "retailer" }
                ?.getQueryParameter("retailerId")
        }

    override var settingsDeepLink: String? = null

    override var showTutorial = false

    override val supportedLanguages: List<BCLanguage>
        get() {
            // An empty list is treated like a missing one and throws IllegalStateException.
            return configState.value?.supportedLanguages?.takeIf { it.isNotEmpty() }
                ?.map { it.toBCLanguage() }
                ?: throw IllegalStateException("Missing Privatra UI SDK config parameter 'supportedLanguages'. Please set config in BCUiSDK.initialize().")
        }

    override suspend fun requestTutorial(): BCTutorial {
        return awaitCallback(RequestTutorialAction(this))
    }

    override val userAgent: String
        get() {
            // Throws IllegalStateException when the config or its appScheme is missing.
            return DeviceInfo.getUserAgent(
                context,
                configState.value?.appScheme
                    ?: throw IllegalStateException("Missing Privatra UI SDK config parameter 'appScheme'. Please set config in BCUiSDK.initialize().")
            )
        }

    override val isTestEnvironment: Boolean
        get() = when (tokenManager.getEnvironment()) {
            BCTokenManager.Environment.STAGING -> true
            BCTokenManager.Environment.SANDBOX -> true
            else -> false
        }
}
