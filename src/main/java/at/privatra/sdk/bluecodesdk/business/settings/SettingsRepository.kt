package at.privatra.sdk.bluecodesdk.business.settings

import androidx.core.os.LocaleListCompat
import at.privatra.sdk.bluecodesdk.business.models.MCommerceData
import at.privatra.sdk.bluecodesdk.public_.models.BCUiConfig
import at.privatra.sdk.bluecodesdk.public_.models.BCUiLanguage
import at.privatra.sdk.token.BCLanguage
import at.privatra.sdk.token.BCTutorial

interface SettingsRepository {
    /**
     * Whether the tutorial should be shown.
     */
    var showTutorial: Boolean

    /**
     * Must be set before reading any member that depends on it; the implementation throws while it
     * is unset.
     */
    var config: BCUiConfig

    /**
     * Identifier of the currently selected card.
     */
    var currentCardIndex: String

    /**
     * Clearing the url scheme also empties lookupData, mCommerceData, promoCode and retailer,
     * since all of them are read from it.
     */
    fun clearUrlScheme()
    fun clearRemotePushNotification()

    /**
     * Derived from the first of locales; EN when that language has no BCUiLanguage entry.
     */
    val currentLanguage: BCUiLanguage

    /**
     * Debug url; `null` when not set or blank.
     */
    var devDebugUrl: String?

    /**
     * `true` for the staging and sandbox environments.
     */
    val isTestEnvironment: Boolean

    val lookupData: String?
    val loyaltyData: String?

    /**
     * Locales derived from the supported languages.
     */
    val locales: LocaleListCompat
    var miniAppId: String?

    /**
     * User allowed to resume mini app
     */
    var allowResumeMiniApp: Boolean

    /**
     * User allowed to resume onboarding
     */
    var allowResumeOnboarding: Boolean

    /**
     * The supported languages.
     */
    val supportedLanguages: List<BCLanguage>

    /**
     * Non-null only for a barcode, payment or vas request url scheme while the SDK is registered.
     */
    val mCommerceData: MCommerceData?

    /**
     * Gets the promo code from a promocode url scheme.
     */
    val promoCode: String?

    val retailer: String?

    /**
     * Requests the tutorial from the token manager.
     */
    suspend fun requestTutorial(): BCTutorial

    /**
     * User agent built from the configured app scheme.
     */
    val userAgent: String

    var settingsDeepLink: String?
}
