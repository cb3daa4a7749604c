/*
 * Replaces the current translation provider with one built from a SetNativeUiTranslationProvider
 * payload and the settings repository. Any other event returns false, so it is marked as not
 * handled here.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository
import at.privatra.sdk.bluecodesdk.business.provider.TranslationProviderImpl
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge

class TranslationHandler(
    private val providerRepository: ProviderRepository,
    private val settingsRepository: SettingsRepository,
) : EventHandler {
    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent,
    ): Boolean {
        if (event !is BridgeEvent.SetNativeUiTranslationProvider) {
            return false
        }
        // validate runs before the assignment, so if it throws, the previous provider stays in
        // place.
        event.payload.validate()

        providerRepository.translationProvider =
            TranslationProviderImpl(event.payload, settingsRepository)
        return true
    }
}
