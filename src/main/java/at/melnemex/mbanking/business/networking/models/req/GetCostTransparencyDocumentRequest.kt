/*
 * Wraps a single non-null InvestmentOrder in a data class, so instances compare by that order's
 * value.
 */
package at.melnemex.mbanking.business.networking.models.req

import at.melnemex.mbanking.business.networking.models.InvestmentOrder

data class GetCostTransparencyDocumentRequest(
    var investmentOrder: InvestmentOrder,
)
