package at.privatra.sdk.bluecodesdk.business.provider

import at.privatra.sdk.bluecodesdk.rust.dtos.NativeTranslationDto

/**
 * Gives the native UI texts in the current language.
 */
interface TranslationProvider {
    val translation: NativeTranslationDto
}
