package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/** Wrapper for the approve token use case events */
data class MerchantTokenApprovedDto (
  @SerializedName("token") val token: String,
)
