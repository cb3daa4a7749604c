/*
 * Holds an optional theme and an optional customVideo string, both read by Gson from keys of the
 * same name.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class WelcomeConfigDto(
    @SerializedName("theme")
    val theme: WelcomeThemeDto?,
    @SerializedName("customVideo")
    val customVideo: String?,
)
