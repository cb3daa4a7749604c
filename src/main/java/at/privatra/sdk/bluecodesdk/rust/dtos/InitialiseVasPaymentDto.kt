/*
 * Defines the JSON body that starts a VAS payment and converts VasPaymentDataDto into it.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.bluecodesdk.features.webview.vas.dto.VasPaymentDataDto

import com.google.gson.annotations.SerializedName

data class InitialiseVasPaymentDto(
    @SerializedName("checkinCode") val checkinCode: String,
    @SerializedName("keepMiniAppOpen") val keepMiniAppOpen: Boolean,
    @SerializedName("cancelUrl") val cancelUrl: String,
    @SerializedName("errorUrl") val errorUrl: String,
    @SerializedName("successUrl") val successUrl: String
)

/**
 * A null token or URL becomes an empty string, so every non-null field gets a value; the token is
 * sent as checkinCode.
 */
fun VasPaymentDataDto.toDto(): InitialiseVasPaymentDto =
    InitialiseVasPaymentDto(this.token ?: "", this.keepMiniAppOpen, this.cancel ?: "", this.error
        ?: "", this.success ?: "")
