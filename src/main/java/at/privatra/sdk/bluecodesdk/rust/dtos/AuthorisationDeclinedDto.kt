/*
 * Declined-authorisation details mapped by Gson: formatted amount text, merchant and card id, all
 * declared non-null.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class AuthorisationDeclinedDto internal constructor(
    @SerializedName("formattedAmount") val formattedAmount: String,
    @SerializedName("merchant") val merchant: String,
    @SerializedName("cardId") val cardId: String
)
