package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

import at.privatra.sdk.token.BCMerchantTokenState

data class MerchantTokenStateDto(
    @SerializedName("state") val state: MerchantTokenStatesDto,
    @SerializedName("cardId") val cardId: String,
    @SerializedName("headerMessage") val headerMessage: String?,
    @SerializedName("footerMessage") val footerMessage: String?
)

enum class MerchantTokenStatesDto {
    @SerializedName("active") ACTIVE,
    @SerializedName("revoked") REVOKED,
    @SerializedName("userConfirmed") USER_CONFIRMED,
    @SerializedName("userDeclined") USER_DECLINED
}

fun BCMerchantTokenState.toDto(): MerchantTokenStatesDto = MerchantTokenStatesDto.valueOf(name)
