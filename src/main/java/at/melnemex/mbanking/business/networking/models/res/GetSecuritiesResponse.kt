/*
 * Holds portfolio details and a securities list. Both stay null until set, so callers must handle
 * null rather than an empty list.
 */
package at.melnemex.mbanking.business.networking.models.res

import at.melnemex.mbanking.business.networking.models.PortfolioDetails
import at.melnemex.mbanking.business.networking.models.Security
import at.melnemex.mbanking.services.backend.model.responses.AbstractResponse

class GetSecuritiesResponse : AbstractResponse() {
    var portfolioDetails: PortfolioDetails? = null
    var securities: List<Security>? = null
}
