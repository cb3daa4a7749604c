package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/**
 * isForeground is true when the app came to the foreground, false when it went to the background.
 */
data class UserPayloadDto(@SerializedName("isForeground") val isForeground: Boolean)
