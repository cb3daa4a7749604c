/*
 * Holds the portfolio details and positions that PortfolioDepotMapper fills in.
 */
package at.melnemex.mbanking.business.models

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class DepotInformation(var portfolioDetails: PortfolioDetails? = null, var securities: List<Security> = emptyList()) :
    Serializable {

    companion object

    fun getSecurity(id: String): Security? {
        // Returns the first position whose securityId matches, or null when none does.
        return securities.firstOrNull { it.securityId == id }
    }
}
