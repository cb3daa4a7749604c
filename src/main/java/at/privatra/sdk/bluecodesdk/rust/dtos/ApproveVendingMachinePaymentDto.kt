/*
 * Pairs a token with a barcode, which Gson maps to the JSON keys "token" and "barcode".
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class ApproveVendingMachinePaymentDto(
    @SerializedName("token") val token: String,
    @SerializedName("barcode") val barcode: String,
) {
    companion object
}
