/*
 * Maps a card record from JSON onto mutable fields via Gson's SerializedName keys, with nested
 * objects for bank, features, limit and overlay. An existing instance can be refreshed in place
 * from a newer one through update. toBCCard then flattens it into a BCCard, lifting bank and
 * feature values to top-level arguments and converting the nested limit and overlay.
 */
package at.privatra.sdk.token

import com.google.gson.annotations.SerializedName
import java.util.LinkedList

data class BCTokenDtoCardResponse(

        @SerializedName("id")
        var id: String,

        @SerializedName("reference")
        var reference: String,

        @SerializedName("state")
        var state: String,

        @SerializedName("webview_url")
        var webviewUrl: String?,

        @SerializedName("display_name")
        var displayName: String?,

        @SerializedName("timestamp")
        var timeStamp: Long = 0,

        @SerializedName("portal_url")
        var portalUrl: String?,

        @SerializedName("bank")
        var bank: BCTokenDtoBankResponse?,

        @SerializedName("features")
        var features: BCTokenDtoFeaturesResponse?,

        @SerializedName("offline_barcodes")
        var offlineBarcodes: LinkedList<BCTokenDtoBarcodeResponse>?,

        @SerializedName("used_tokens")
        var usedTokens: LinkedList<BCTokenDtoUsedToken>?,

        @SerializedName("card_switch_parameter")
        var cardMetaData: String?,

        @SerializedName("contract_id")
        var contractId: String,

        @SerializedName("limit")
        var limit: BCTokenDtoLimit?,

        @Exclude
        @SerializedName("overlay")
        var overlay: BCTokenDtoOverlay?,

        @SerializedName("barcode_color")
        var barcodeColor: String?,

        @SerializedName("show_privatra_logo")
        var isShowPrivatraLogo: Boolean
) {

    /**
     * Overwrites this instance field by field with the values of other. offlineBarcodes and
     * usedTokens are not assigned, so they keep their current lists.
     */
    fun update(other: BCTokenDtoCardResponse) {
        id = other.id
        reference = other.reference
        state = other.state
        webviewUrl = other.webviewUrl
        displayName = other.displayName
        bank = other.bank
        features = other.features
        timeStamp = other.timeStamp
        portalUrl = other.portalUrl
        cardMetaData = other.cardMetaData
        contractId = other.contractId
        limit = other.limit
        overlay = other.overlay
        barcodeColor = other.barcodeColor
        isShowPrivatraLogo = other.isShowPrivatraLogo
    }

    /**
     * state must exactly match a BCCardState constant name, or valueOf throws
     * IllegalArgumentException. A null bank gives null for country, name, logo, background and
     * header logo. A null features gives false for the blue-buy flag. A null limit or overlay
     * stays null; otherwise it is converted with toBCLimit or toBCOverlay.
     */
    fun toBCCard(): BCCard {
        return BCCard(
                id,
                reference,
                BCCardState.valueOf(state),
                bank?.country,
                bank?.name,
                bank?.logoUrl,
                bank?.backgroundColor,
                features?.isBlueBuy ?: false,
                displayName,
                bank?.logoHeaderUrl,
                webviewUrl,
                timeStamp,
                portalUrl,
                cardMetaData,
                contractId,
                limit?.let { it.toBCLimit() },
                overlay?.let { it.toBCOverlay() },
                barcodeColor,
                isShowPrivatraLogo
        )
    }
}
