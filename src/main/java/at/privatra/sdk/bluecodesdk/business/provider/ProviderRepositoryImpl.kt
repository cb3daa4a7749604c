/*
 * Holds one nullable slot for each kind of UI provider, all starting as null. Callers assign and
 * read the slots directly; nothing here checks that a slot is set before use.
 */
package at.privatra.sdk.bluecodesdk.business.provider

import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiCustomLayoutProvider
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiCustomOnboardingProvider
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiLoadingViewProvider
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiLocationProvider
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiSettingsProvider

internal class ProviderRepositoryImpl :
    ProviderRepository, KoinComponent {
    override var locationProvider: BCUiLocationProvider? = null
    override var settingsProvider: BCUiSettingsProvider? = null
    override var loadingViewProvider: BCUiLoadingViewProvider? = null
    override var customLayoutProvider: BCUiCustomLayoutProvider? = null
    override var customOnboardingProvider: BCUiCustomOnboardingProvider? = null
    /**
     * getString reads this slot; while it is null, every string lookup through it returns an empty
     * string.
     */
    override var translationProvider: TranslationProvider? = null
}
