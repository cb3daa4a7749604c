/*
 * Describes one menu entry for Gson, where every text field may be null but hasToggle is a plain
 * Boolean.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/**
 * An icon can come either as a URL or as Base64 data.
 */
data class CardMenuSectionItemDto(
    @SerializedName("itemId") val itemId: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("body") val body: String?,
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("iconBase64") val iconBase64: String?,
    @SerializedName("menuItemUrl") val menuItemUrl: String?,
    @SerializedName("hasToggle") val hasToggle: Boolean
)
