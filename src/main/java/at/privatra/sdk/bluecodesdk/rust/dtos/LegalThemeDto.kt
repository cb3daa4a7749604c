/*
 * Holds four nullable colour values as strings, serialized by Gson under matching keys; no format
 * is enforced here.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class LegalThemeDto (
  @SerializedName("viewBackgroundColor") val viewBackgroundColor: String?,
  @SerializedName("primaryColor") val primaryColor: String?,
  @SerializedName("secondaryColor") val secondaryColor: String?,
  @SerializedName("buttonTextColor") val buttonTextColor: String?,
)
