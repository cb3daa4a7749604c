@file:JvmName("CardDtoKt")

package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.token.BCBarcode
import at.privatra.sdk.token.BCCard
import at.privatra.sdk.token.BCCardState

/**
 * The when has no else branch, so every BCCardState value must be mapped here before the code
 * compiles.
 */
fun BCCardState.toDto(): CardState {
    return when (this) {
        BCCardState.ACTIVE -> CardState.ACTIVE
        BCCardState.DELETED -> CardState.DELETED
        BCCardState.ONBOARDING -> CardState.ONBOARDING
        BCCardState.PREVIEW -> CardState.PREVIEW
        BCCardState.SUSPENDED -> CardState.SUSPENDED
    }
}

/**
 * No check is made that cardId belongs to this barcode; the caller must pass the owning card's id.
 */
fun BCBarcode.toDto(cardId: String): BarcodeDto {
    return BarcodeDto(
        cardId = cardId,
        long = this.onlineLongCode,
        short = this.shortCode,
        portalUrl = this.portalUrl
    )
}

/**
 * Null onboardingPortalUrl and displayName become "" because CardDto declares them non-null, and
 * the issuer's bic and blz are always null. A null barcode becomes a placeholder, so CardDto.barcode is never
 * null. For example, reference "r1" gives BarcodeDto("r1", null, null, null).
 */
fun BCCard.toDto(barcode: BarcodeDto?): CardDto {
    return CardDto(
        cardId = reference,
        contractId = contractId,
        onboardingPortalUrl = this.onboardingPortalUrl ?: "",
        displayName = this.displayName ?: "",
        showLogo = isShowPrivatraLogo,
        codeColor = this.barcodeColor,
        state = state.toDto(),
        issuer = IssuerDto(
            name = this.name,
            country = this.country,
            bic = null,
            blz = null,
            logoUrl = this.logoUrl
        ),
        overlay = overlay?.toDto(),
        barcode = barcode ?: BarcodeDto(
            cardId = reference,
            long = null,
            short = null,
            portalUrl = null
        ),
        timestamp = this.timeStamp
    )
}
