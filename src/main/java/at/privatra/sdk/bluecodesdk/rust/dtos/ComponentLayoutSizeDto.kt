package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/**
 * The height the web view reports for a layout component; an unknown id decodes to null.
 */
data class ComponentLayoutSizeDto(
    @SerializedName("id") val id: LayoutComponent?,
    @SerializedName("height") val height: Int?
)
