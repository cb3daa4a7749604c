/*
 * Looks up a translated string through the repository's translation provider and returns an empty
 * string when the provider, its translation or the picked value is null.
 */
@file:JvmName("ProviderRepositoryKt")

package at.privatra.sdk.bluecodesdk.business.provider

import at.privatra.sdk.bluecodesdk.rust.dtos.NativeTranslationDto

internal fun ProviderRepository.getString(block: (NativeTranslationDto) -> String?): String {
    translationProvider?.translation?.let {
        block(it)?.let { return it }
    }
    return ""
}
