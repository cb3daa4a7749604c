package at.privatra.sdk.bluecodesdk.features.scan

import at.privatra.sdk.bluecodesdk.rust.dtos.NativeTranslationDto

/** Picks a text out of the translations; [kind] 0 is the scan title, otherwise the cancel label. */
class TranslationTextSelector(private val kind: Int) :
    (NativeTranslationDto) -> String? {

    override fun invoke(input: NativeTranslationDto): String? {
        // Any kind other than 0 yields the cancel label.
        return when (kind) {
            0 -> input.scanviewTitle
            else -> input.commonButtonCancel
        }
    }

    companion object {
        /**
         * The selector holds no state beyond kind, so these two instances can be shared.
         */
        @JvmField val titleSelector = TranslationTextSelector(0)
        @JvmField val cancelSelector = TranslationTextSelector(1)
    }
}
