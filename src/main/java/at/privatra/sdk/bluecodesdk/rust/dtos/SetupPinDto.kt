/*
 * Gson-serialized PIN setup request, with a flag for whether to enable biometrics.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class SetupPinDto(
    @SerializedName("pin") val pin: String,
    @SerializedName("enableBiometrics") val enableBiometrics: Boolean
)
