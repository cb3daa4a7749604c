/*
 * Builds a BCUiConfig from a build-config field and the constructor values, then hands it to
 * BCUiSdk.initialize; any exception along the way is caught and dropped, so run returns normally
 * either way.
 */
package at.melnemex.mbanking.features.splash

import android.app.Application
import at.privatra.sdk.bluecodesdk.public_.BCUiSdk
import at.privatra.sdk.bluecodesdk.public_.models.BCUiConfig
import at.privatra.sdk.bluecodesdk.public_.models.BCUiEnvironment
import at.privatra.sdk.bluecodesdk.public_.models.BCUiLanguage
import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver

class PrivatraSdkInitializer(
    private val application: Application,
    private val returnLink: String,
    private val environment: BCUiEnvironment
) {

    fun run() {
        try {
            val context = application
            // The `as String` cast throws if the field is not a String, and the catch below
            // absorbs that too.
            val sdkKey = ThemeAndFlavorResolver.readBuildConfigField(context, "PRIVATRA_RETURN_LINK") as String
            // The same build-config value fills both appScheme and urlScheme, while returnLink
            // becomes sdkHost.
            val config = BCUiConfig(
                appScheme = sdkKey,
                urlScheme = sdkKey,
                sdkHost = returnLink,
                sdkEnvironment = environment,
                supportedLanguages = listOf(BCUiLanguage.DE, BCUiLanguage.EN),
            )

            BCUiSdk.initialize(
                application,
                config
            )

        } catch (e: Exception) {
            //ignore
        }
    }
}
