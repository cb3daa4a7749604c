package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class SetMerchantTokenConfirmationResultDto(
    @SerializedName("success") val success: Boolean,
    @SerializedName("action") val action: String
)
