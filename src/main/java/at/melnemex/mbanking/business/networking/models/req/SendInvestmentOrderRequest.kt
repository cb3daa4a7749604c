/*
 * Carries one investment order in a transaction request; as a data class, equality and copying
 * cover only that order.
 */
package at.melnemex.mbanking.business.networking.models.req

import at.melnemex.mbanking.business.networking.models.InvestmentOrder
import at.melnemex.mbanking.services.backend.model.requests.AbstractTransactionRequest

data class SendInvestmentOrderRequest(var investmentOrder: InvestmentOrder) :
    AbstractTransactionRequest()
