package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class SetNewPinResultDto(@SerializedName("success") val success: Boolean)
