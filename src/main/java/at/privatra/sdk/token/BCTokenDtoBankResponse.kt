/*
 * Holds bank details read by Gson, mapping each snake_case JSON key to a nullable property. An
 * absent key leaves its property null.
 */
package at.privatra.sdk.token

import com.google.gson.annotations.SerializedName

data class BCTokenDtoBankResponse(
    @SerializedName("country") val country: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("bic") val bic: String?,
    @SerializedName("blz") val blz: String?,
    @SerializedName("logo_url") val logoUrl: String?,
    @SerializedName("logo_header_url") val logoHeaderUrl: String?,
    @SerializedName("background_color") val backgroundColor: String?
)
