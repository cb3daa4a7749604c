/*
 * Gson-mapped authorisation result carrying the same three non-null fields as
 * AuthorisationDeclinedDto.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class AuthorisationResultDto internal constructor(
    @SerializedName("formattedAmount") val formattedAmount: String,
    @SerializedName("merchant") val merchant: String,
    @SerializedName("cardId") val cardId: String
)
