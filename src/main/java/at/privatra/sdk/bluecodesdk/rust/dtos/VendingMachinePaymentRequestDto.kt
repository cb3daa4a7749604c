/*
 * Carries a payment's token, optional merchant, preformatted amount text and currency, each under
 * the JSON key of its own name.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

internal data class VendingMachinePaymentRequestDto(
    @SerializedName("token")
    val token: String,
    @SerializedName("merchant")
    val merchant: String?,
    @SerializedName("formattedAmount")
    val formattedAmount: String,
    @SerializedName("currency")
    val currency: String,
) {
    companion object
}
