package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/**
 * amount is the formatted text; transactionAmount the raw amount in minor units.
 */
data class MerchantTokenRequestDto(
    @SerializedName("cardId") val cardId: String,
    @SerializedName("identifier") val identifier: String,
    @SerializedName("amount") val amount: String,
    @SerializedName("transactionAmount") val transactionAmount: String,
    @SerializedName("currency") val currency: String,
    @SerializedName("currencySymbol") val currencySymbol: String,
    @SerializedName("merchant") val merchant: String,
    @SerializedName("message") val message: String?
)
