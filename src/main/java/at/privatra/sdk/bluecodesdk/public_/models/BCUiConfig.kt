package at.privatra.sdk.bluecodesdk.public_.models

import android.location.Location

import androidx.annotation.ColorInt

import at.privatra.sdk.token.BCDomain

/**
 * Configuration for the Privatra Android SDK UI.
 */
data class BCUiConfig(
    val appScheme: String? = null,
    /**
     * Entry point for loyalty. Set to null to disable.
     */
    val loyaltyData: BCUiLoyaltyData? = null,
    var sdkHost: String? = null,
    val sdkEnvironment: BCUiEnvironment = BCUiEnvironment.PRODUCTION,
    var hostAppUserId: String? = null,
    /**
     * If true, the ```defaultLocation``` will always be used as location.
     */
    val forceDefaultLocation: Boolean = false,
    val defaultLocation: Location? = null,
    /**
     * Notification shown on successful payment. Set to false to disable.
     */
    val sendNotificationOnPaymentSuccess: Boolean = true,
    /**
     * URL scheme of the host app.
     */
    var urlScheme: String? = null,
    /**
     * The registration result required to enable Privatra push notifications
     */
    var remotePushNotification: BCUiRemotePushNotification? = null,
    val supportedLanguages: List<BCUiLanguage>,
    /**
     * Enables the Privatra welcome page in the UI.
     */
    val enableWelcomePage: Boolean = true,
    /**
     * Sets a video as a background for the welcome page.
     */
    val welcomePageVideo: String? = null,
    /**
     * Optional color overrides for the welcome page.
     */
    @ColorInt val welcomePagePrimaryColor: Int? = null,
    @ColorInt val welcomePageSecondaryColor: Int? = null,
    /**
     * Set to true to allow the SDK to support dark mode.
     */
    val appSupportsDarkMode: Boolean = false,
    /**
     * Set to true to enable transparent background.
     */
    val enableTransparentBackground: Boolean = false,
    /**
     * Enables the Privatra legal info page.
     */
    val enableLegalPage: Boolean = true,
    val appAllowsScreenshots: Boolean = false,
    /**
     * Disables the color override for the status bar.
     */
    val disableStatusBarColorOverride: Boolean = false,
    val customTheme: BCUiCustomTheme? = null,
    val domain: BCDomain = BCDomain.BCE,
    /**
     * If set to true the SDK will open the settings screen when unlocking it.
     */
    val openSettingsOnUnlock: Boolean = false,
    /**
     * Enables the BlueBuy UI.
     */
    val enableBlueBuy: Boolean = false,
    /**
     * JSON with custom texts for the UI.
     */
    val customTextJSON: String? = null,
    /**
     * JSON with extended custom texts for the UI.
     */
    val extendedCustomTextJSON: String? = null
)
