/*
 * Groups legal URLs, theme colours and link texts for Gson; every field is nullable, so partial
 * configs fit.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class LegalConfigDto (
  @SerializedName("urls") val urls: LegalAgreementsUrlDto?,
  @SerializedName("theme") val theme: LegalThemeDto?,
  @SerializedName("termsAndConditionsLinkText") val termsAndConditionsLinkText: String?,
  @SerializedName("dataPrivacyLinkText") val dataPrivacyLinkText: String?,
)
