/*
 * Holds a cancelled authorisation with the same JSON keys as the approved one, minus cardId. Every
 * value is a string, amounts included.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class AuthorisationCanceledDto(
    @SerializedName("barcode") val barcode: String?,
    @SerializedName("authorisationId") val authorisationId: String,
    @SerializedName("formattedAmount") val formattedAmount: String,
    @SerializedName("amount") val amount: String,
    @SerializedName("currency") val currency: String,
    @SerializedName("currencySymbol") val currencySymbol: String,
    @SerializedName("merchant") val merchant: String,
    @SerializedName("uniqueRequestId") val uniqueRequestId: String,
)
