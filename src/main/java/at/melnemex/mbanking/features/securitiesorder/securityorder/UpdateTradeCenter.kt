/*
 * SecurityOrderEvent whose only payload is an InvestmentOrderTradeCenter.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder

import at.melnemex.mbanking.business.models.InvestmentOrderTradeCenter

data class UpdateTradeCenter(val value: InvestmentOrderTradeCenter) : SecurityOrderEvent()
