/*
 * Gson-mapped top and bottom values for one layout component, keyed by id.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class LayoutPositionDto(
    @SerializedName("id") val id: LayoutComponent,
    @SerializedName("top") val top: Int,
    @SerializedName("bottom") val bottom: Int = 0
)
