/*
 * Actions an authorization flow can request; Gson reads and writes each constant by its
 * @SerializedName string, not its Kotlin name.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

internal enum class AuthorizeAction constructor(value: String) {
    @SerializedName("enableBiometric") ENABLE_BIOMETRIC("enableBiometric"),
    @SerializedName("changePin") CHANGE_PIN("changePin"),
    @SerializedName("unknownAction") UNKNOWN_ACTION("unknownAction"),
}
