/*
 * Response type for skipping the next standing order, adding nothing to
 * AbstractTransactionResponse.
 */
package at.melnemex.mbanking.services.backend.model.responses

class SkipNextStandingOrderResponse : AbstractTransactionResponse()
