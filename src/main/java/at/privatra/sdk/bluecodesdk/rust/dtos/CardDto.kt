/*
 * Carries one card's data to and from JSON through Gson, with each key equal to its property name;
 * BCCard.toDto builds it from an SDK card.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/**
 * Only codeColor and overlay are nullable, and toDto gives barcode a placeholder rather than null.
 */
data class CardDto(
    @SerializedName("cardId") val cardId: String,
    @SerializedName("contractId") val contractId: String,
    @SerializedName("onboardingPortalUrl") val onboardingPortalUrl: String,
    @SerializedName("displayName") val displayName: String,
    @SerializedName("showLogo") val showLogo: Boolean,
    @SerializedName("codeColor") val codeColor: String?,

    @SerializedName("state") val state: CardState,
    @SerializedName("issuer") val issuer: IssuerDto,
    @SerializedName("overlay") val overlay: ContractOverlaysDto?,
    @SerializedName("barcode") val barcode: BarcodeDto,

    @SerializedName("timestamp") val timestamp: Long
)
