package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class RendererDto(
    @SerializedName("renderType") val renderType: RenderTypesDto,
    @SerializedName("renderLayoutType") val renderLayoutType: RenderLayoutTypesDto?
)
