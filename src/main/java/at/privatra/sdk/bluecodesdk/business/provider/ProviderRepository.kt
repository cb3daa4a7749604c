package at.privatra.sdk.bluecodesdk.business.provider

import at.privatra.sdk.bluecodesdk.public_.provider.BCUiCustomLayoutProvider
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiCustomOnboardingProvider
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiLoadingViewProvider
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiLocationProvider
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiSettingsProvider

/**
 * Holds the optional providers that the host app and the web view hand to the SDK.
 */
interface ProviderRepository {
    var locationProvider: BCUiLocationProvider?
    var settingsProvider: BCUiSettingsProvider?
    var loadingViewProvider: BCUiLoadingViewProvider?
    var customLayoutProvider: BCUiCustomLayoutProvider?
    var customOnboardingProvider: BCUiCustomOnboardingProvider?
    var translationProvider: TranslationProvider?
}
