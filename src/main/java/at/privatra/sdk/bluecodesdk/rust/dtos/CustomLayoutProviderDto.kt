package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class CustomLayoutProviderDto(
    @SerializedName("hasCustomHeader") val hasCustomHeader: Boolean,
    @SerializedName("hasCustomFooter") val hasCustomFooter: Boolean
)
