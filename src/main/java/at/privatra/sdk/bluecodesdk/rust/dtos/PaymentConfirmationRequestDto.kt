/*
 * Matches PaymentConfirmationDto key for key, except that cardId replaces barcode, so this request
 * names a card rather than a barcode.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/**
 * Gson reads and writes these eleven keys exactly as annotated; changing a SerializedName value
 * changes the JSON keys, while renaming only the Kotlin property does not.
 */
data class PaymentConfirmationRequestDto(
    @SerializedName("cardId")
    val cardId: String,
    @SerializedName("identifier")
    val identifier: String,
    @SerializedName("tokenRequired")
    val tokenRequired: Boolean,
    @SerializedName("formattedAmount")
    val formattedAmount: String,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("currencySymbol")
    val currencySymbol: String,
    @SerializedName("merchant")
    val merchant: String,
    @SerializedName("acceptsTips")
    val acceptsTips: Boolean,
    @SerializedName("tips")
    val tips: String,
    @SerializedName("transactionType")
    val transactionType: String
)
