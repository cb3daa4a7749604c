/*
 * Names the result of sending an order; its content comes from the transaction response base.
 */
package at.melnemex.mbanking.business.networking.models.res

import at.melnemex.mbanking.services.backend.model.responses.AbstractTransactionResponse

class SendInvestmentOrderResponse : AbstractTransactionResponse() {
}
