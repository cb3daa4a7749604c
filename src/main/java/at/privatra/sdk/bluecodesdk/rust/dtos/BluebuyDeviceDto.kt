/*
 * Device keyed by a required ssid, with optional name and barcode; the empty companion lets
 * extensions be declared on it.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class BluebuyDeviceDto(
    @SerializedName("ssid") val ssid: String,
    @SerializedName("name") val name: String?,
    @SerializedName("barcode") val barcode: String? = null
) {
    companion object
}
