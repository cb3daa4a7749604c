/*
 * Gson-serialized theme setting holding the settings view background color, which may be null.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class SettingsViewThemeDto(
    @SerializedName("viewBackgroundColor") val viewBackgroundColor: String?
)
