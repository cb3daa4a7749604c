/*
 * Picks the translation set for the current SDK language on every read, so a language change takes
 * effect without rebuilding the provider.
 */
package at.privatra.sdk.bluecodesdk.business.provider

import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.public_.models.BCUiLanguage
import at.privatra.sdk.bluecodesdk.rust.dtos.NativeTranslationDto
import at.privatra.sdk.bluecodesdk.rust.dtos.NativeUiTranslationProviderDto

class TranslationProviderImpl(
    private val dto: NativeUiTranslationProviderDto,
    private val settingsRepository: SettingsRepository,
) : TranslationProvider {
    override val translation: NativeTranslationDto
        get() = when (settingsRepository.currentLanguage) {
            // Only German has its own branch; every other language value falls back to the English
            // set.
            BCUiLanguage.DE -> dto.de
            else -> dto.en
        }
}
