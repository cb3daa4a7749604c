/*
 * Carries the two legal document URLs under Gson keys; either may be null.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class LegalAgreementsUrlDto (
  @SerializedName("termsAndConditionsUrl") val termsAndConditionsUrl: String?,
  @SerializedName("dataPrivacyUrl") val dataPrivacyUrl: String?
)
