/*
 * Carries one payment's card identifiers, display-ready amount string and merchant, all non-null,
 * under Gson JSON keys equal to the property names.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class PaymentDto(

    @SerializedName("uniqueCardId")
    val uniqueCardId: String,

    @SerializedName("formattedAmount")
    val formattedAmount: String,

    @SerializedName("merchant")
    val merchant: String,

    @SerializedName("cardId")
    val cardId: String
)
