/*
 * Holds, as an immutable value, the portfolio account, two optional descriptions, the security
 * identification, and an optional PRIIP document with its display flag.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder

import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.business.models.PriipDocument

data class OrderHeader(
    val investmentPortfolioAccount: InvestmentPortfolioAccount,
    val description1: String?,
    val description2: String?,
    val securityIdentification: String?,
    val priipDocument: PriipDocument?,
    val showPriipDoc: Boolean
)
