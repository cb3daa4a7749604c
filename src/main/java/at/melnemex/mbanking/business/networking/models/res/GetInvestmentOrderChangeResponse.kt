/*
 * Change response that adds nothing of its own and passes the order it requires to the base.
 */
package at.melnemex.mbanking.business.networking.models.res

import at.melnemex.mbanking.business.networking.models.InvestmentOrder

class GetInvestmentOrderChangeResponse(investmentOrder: InvestmentOrder) : AbstractInvestmentOrderResponse(investmentOrder) {}
