package at.privatra.sdk.token

import java.io.Serializable

/**
 * A user's card with its issuing bank, as mapped from the card response.
 */
data class BCCard(
        val id: String,
        val reference: String,
        val state: BCCardState,
        val country: String?,
        val name: String?,
        val logoUrl: String?,
        val backgroundColor: String?,
        val isBlueBuy: Boolean,
        val displayName: String?,
        val logoHeaderUrl: String?,
        val onboardingPortalUrl: String?,
        val timeStamp: Long,
        val portalUrl: String?,
        val cardMetaData: String?,
        val contractId: String,
        val limit: BCLimit?,
        val overlay: BCOverlay?,
        val barcodeColor: String?,
        val isShowPrivatraLogo: Boolean
) : Serializable
