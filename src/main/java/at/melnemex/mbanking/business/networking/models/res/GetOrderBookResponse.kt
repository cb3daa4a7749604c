/*
 * Pairs order states with a query setup. Both are nullable, but only orderStates has a default, an
 * empty list, so querySetup must always be passed.
 */
package at.melnemex.mbanking.business.networking.models.res

import at.melnemex.mbanking.business.networking.models.InvestmentOrderState
import at.melnemex.mbanking.business.networking.models.OrderBookFullQuerySetup
import at.melnemex.mbanking.services.backend.model.responses.AbstractResponse

class GetOrderBookResponse(
    var orderStates: List<InvestmentOrderState>? = ArrayList(),
    var querySetup: OrderBookFullQuerySetup?
) : AbstractResponse()
