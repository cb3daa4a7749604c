/*
 * Holds one vending machine snapshot read by Gson from JSON: two payload strings, an optional
 * merchant and product list, the reported state, and the device.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

internal data class VendingMachineDto(
    @SerializedName("payload")
    val payload: String,
    @SerializedName("abortPayload")
    val abortPayload: String,
    @SerializedName("merchant")
    val merchant: String?,
    @SerializedName("state")
    val state: VendingMachineStates,
    @SerializedName("device")
    val device: BluebuyDeviceDto,
    @SerializedName("products")
    val products: List<VendingMachineProductDto>?
) {
    /**
     * An empty companion object lets extension functions be called as VendingMachineDto.name().
     */
    companion object
}
