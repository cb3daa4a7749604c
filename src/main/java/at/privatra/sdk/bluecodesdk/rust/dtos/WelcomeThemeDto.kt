/*
 * Carries four optional color strings for a welcome theme, filled by Gson from JSON keys of the
 * same names.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class WelcomeThemeDto(
    @SerializedName("viewBackgroundColor")
    val viewBackgroundColor: String?,
    @SerializedName("primaryColor")
    val primaryColor: String?,
    @SerializedName("secondaryColor")
    val secondaryColor: String?,
    @SerializedName("buttonTextColor")
    val buttonTextColor: String?,
)
