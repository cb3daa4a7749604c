/*
 * Converts a BCLegal into a LegalConfigDto carrying only its two URLs; theme and link texts stay
 * null.
 */
@file:JvmName("LegalConfigDtoKt")

package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.token.BCLegal

fun BCLegal.toDto(): LegalConfigDto {
  return LegalConfigDto(LegalAgreementsUrlDto(termsAndConditionsUrl, dataPrivacyUrl), null, null, null)
}
