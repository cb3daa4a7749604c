/*
 * Carries an authorisation that awaits confirmation, mapped by Gson from same-named JSON keys. It
 * holds the card, authorisation and request IDs, the amount details as strings, and two optional
 * messages.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class AuthorisationConfirmationRequestDto(
    @SerializedName("cardId") val cardId: String,
    @SerializedName("authorisationId") val authorisationId: String,
    @SerializedName("formattedAmount") val formattedAmount: String,
    @SerializedName("amount") val amount: String,
    @SerializedName("currency") val currency: String,
    @SerializedName("currencySymbol") val currencySymbol: String,
    @SerializedName("merchant") val merchant: String,
    @SerializedName("headerMessage") val headerMessage: String?,
    @SerializedName("swipeMessage") val swipeMessage: String?,
    @SerializedName("uniqueRequestId") val uniqueRequestId: String,
)
