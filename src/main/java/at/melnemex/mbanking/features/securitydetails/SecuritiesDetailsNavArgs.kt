/*
 * Bundles the security and its portfolio account that the security details screen is opened with.
 */
package at.melnemex.mbanking.features.securitydetails

import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.business.models.Security

data class SecuritiesDetailsNavArgs(
    val security: Security,
    val account: InvestmentPortfolioAccount
    )
