/*
 * Pairs an investment order with a strictValidation flag, which is false when omitted.
 */
package at.melnemex.mbanking.business.networking.models.req

import at.melnemex.mbanking.business.networking.models.InvestmentOrder

data class VerifyInvestmentOrderRequest(var investmentOrder: InvestmentOrder, var strictValidation: Boolean = false)
