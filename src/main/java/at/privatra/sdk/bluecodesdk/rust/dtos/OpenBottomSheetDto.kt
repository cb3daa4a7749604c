package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType

/**
 * Asks for a bottom sheet of the given content type; the colour, URL and title are optional.
 */
data class OpenBottomSheetDto(
    @SerializedName("contentType") val contentType: BottomSheetContentType,
    @SerializedName("backgroundHexColor") val backgroundHexColor: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("title") val title: String? = null
)
