/*
 * Describes one product offered by a machine: a required uniqueId and formattedAmount, plus an
 * optional name, imageUrl and the amount and amountDecimal integers.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class VendingMachineProductDto(
    @SerializedName("uniqueId")
    val uniqueId: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("formattedAmount")
    val formattedAmount: String,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("amount")
    val amount: Int?,
    @SerializedName("amountDecimal")
    val amountDecimal: Int?,
) {
    companion object
}
