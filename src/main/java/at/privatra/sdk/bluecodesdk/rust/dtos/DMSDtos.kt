/*
 * Extension functions turn token-layer DMS authorisation events into DTOs, attaching the caller's
 * card reference and formatting each amount with its currency symbol and code via formatAmount.
 * Failed and declined events both map to AuthorisationDeclinedDto. An approved DTO can also become
 * a declined one by reusing its amount, merchant and card id.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.bluecodesdk.rust.extenstions.formatAmount
import at.privatra.sdk.token.BCTokenDMSAuthorizationConfirmationRequest
import at.privatra.sdk.token.BCTokenDMSAuthorizationDeclined
import at.privatra.sdk.token.BCTokenDMSAuthorizationFailed
import at.privatra.sdk.token.BCTokenDMSAuthorizationSuccessful

fun BCTokenDMSAuthorizationFailed.toAuthorisationDeclinedDto(cardReference: String): AuthorisationDeclinedDto =
    AuthorisationDeclinedDto(authorisationAmount.formatAmount(currencySymbol, currencyCode), merchantName, cardReference)

fun BCTokenDMSAuthorizationDeclined.toAuthorisationDeclinedDto(cardReference: String): AuthorisationDeclinedDto =
    AuthorisationDeclinedDto(authorisationAmount.formatAmount(currencySymbol, currencyCode), merchantName, cardReference)

/**
 * Reuses the already formatted amount, so no currency data is needed here.
 */
fun AuthorisationApprovedDto.toAuthorisationDeclinedDto(): AuthorisationDeclinedDto =
    AuthorisationDeclinedDto(formattedAmount, merchant, cardId)

/**
 * The amount goes in twice: once formatted for display and once as its raw toString text.
 */
fun BCTokenDMSAuthorizationConfirmationRequest.toAuthorisationConfirmationRequestDto(cardReference: String): AuthorisationConfirmationRequestDto =
    AuthorisationConfirmationRequestDto(cardReference, authorisationId, authorisationAmount.formatAmount(currencySymbol, currencyCode), authorisationAmount.toString(), currencyCode, currencySymbol, merchantName, headerMessage, swipeMessage, uniqueRequestId)

fun BCTokenDMSAuthorizationSuccessful.toAuthorisationResultDto(cardReference: String): AuthorisationResultDto =
    AuthorisationResultDto(authorisationAmount.formatAmount(currencySymbol, currencyCode), merchantName, cardReference)
