/*
 * Maps the public UI language onto the token and DTO language types.
 */
@file:JvmName("BCUiLanguageKt")

package at.privatra.sdk.bluecodesdk.public_.models

import at.privatra.sdk.bluecodesdk.rust.dtos.LanguageTypeDto
import at.privatra.sdk.token.BCLanguage

/**
 * Matches by constant name, so valueOf throws if BCLanguage has no constant with that name.
 */
internal fun BCUiLanguage.toBCLanguage() = BCLanguage.valueOf(name)

internal fun BCUiLanguage.toDto() = when(this) {
    BCUiLanguage.EN -> LanguageTypeDto.EN
    BCUiLanguage.DE -> LanguageTypeDto.DE
    // IT falls back to EN
    else -> LanguageTypeDto.EN
}
