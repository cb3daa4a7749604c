package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/**
 * The native UI texts in each supported language.
 */
data class NativeUiTranslationProviderDto(
    @SerializedName("en") val en: NativeTranslationDto,
    @SerializedName("de") val de: NativeTranslationDto
) {
    /**
     * Gson skips Kotlin's null checks, so a language missing from the JSON throws here before the
     * DTO is used.
     */
    fun validate() {
        requireNotNull(en as NativeTranslationDto?) { "Missing translation: en" }
        requireNotNull(de as NativeTranslationDto?) { "Missing translation: de" }
    }
}
