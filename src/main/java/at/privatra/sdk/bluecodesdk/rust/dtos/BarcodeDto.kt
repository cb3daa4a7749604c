/*
 * Barcode data for a card in long and short forms plus a portal URL; every field may be null.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class BarcodeDto(
    @SerializedName("cardId") val cardId: String?,
    @SerializedName("long") val long: String?,
    @SerializedName("short") val short: String?,
    @SerializedName("portalUrl") val portalUrl: String?,
)
