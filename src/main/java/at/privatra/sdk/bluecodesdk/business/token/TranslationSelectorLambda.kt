/*
 * Picks one translated string from a NativeTranslationDto: the biometrics prompt title, the
 * biometrics prompt message or the cancel button text, one per shared companion instance.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.bluecodesdk.rust.dtos.NativeTranslationDto

class TranslationSelectorLambda private constructor(
    private val selector: Int
) : (NativeTranslationDto) -> String? {

    companion object {
        val titleSelector = TranslationSelectorLambda(0)
        val messageSelector = TranslationSelectorLambda(1)
        val cancelSelector = TranslationSelectorLambda(2)
    }

    /**
     * Any selector other than 0 or 1 yields the cancel text; the private constructor allows only
     * the three companion values.
     */
    override fun invoke(dto: NativeTranslationDto): String? = when(selector) {
        0 -> dto.biometricsPromptTitle
        1 -> dto.biometricsPromptMessage
        else -> dto.commonButtonCancel
    }
}
