package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/** Wrapper for the cancel token use case events */
data class MerchantTokenCanceledDto (
  @SerializedName("token") val token: String,
)
