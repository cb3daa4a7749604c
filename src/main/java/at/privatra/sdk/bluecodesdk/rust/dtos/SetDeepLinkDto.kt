package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class SetDeepLinkDto(
    @SerializedName("url") val url: String?,
    @SerializedName("result") val result: String? = null
)
