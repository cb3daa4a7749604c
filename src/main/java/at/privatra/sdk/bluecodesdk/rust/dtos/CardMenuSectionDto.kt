package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so items can still be null despite its non-null type.
 */
data class CardMenuSectionDto(
    // Id of the menu section
    @SerializedName("id") val id: String,
    // Title of the menu section
    @SerializedName("title") val title: String?,
    // Url of an image for the menu section
    @SerializedName("iconUrl") val iconUrl: String?,
    // items of the menu section
    @SerializedName("items") val items: List<CardMenuSectionItemDto>
)
