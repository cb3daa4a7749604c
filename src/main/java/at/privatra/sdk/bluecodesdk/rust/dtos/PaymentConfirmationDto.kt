/*
 * Carries the same eleven keys and types as PaymentCancelDto, barcode first, for a payment
 * confirmation mapped by Gson.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/**
 * The raw amount, its formatted text, the currency and its symbol are separate Strings, so nothing
 * here checks that they agree; tokenRequired and acceptsTips are the only Boolean fields.
 */
data class PaymentConfirmationDto(
    @SerializedName("barcode")
    val barcode: String,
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
