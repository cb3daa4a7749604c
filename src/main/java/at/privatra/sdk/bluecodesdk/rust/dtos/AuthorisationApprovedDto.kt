/*
 * Holds the data of an approved authorisation, with each field mapped by Gson to the JSON key of
 * the same name. The amount, formatted amount, currency and currency symbol are all kept as
 * strings.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class AuthorisationApprovedDto(
    @SerializedName("cardId") val cardId: String,
    @SerializedName("barcode") val barcode: String?,
    @SerializedName("authorisationId") val authorisationId: String,
    @SerializedName("formattedAmount") val formattedAmount: String,
    @SerializedName("amount") val amount: String,
    @SerializedName("currency") val currency: String,
    @SerializedName("currencySymbol") val currencySymbol: String,
    @SerializedName("merchant") val merchant: String,
    @SerializedName("uniqueRequestId") val uniqueRequestId: String,
)
