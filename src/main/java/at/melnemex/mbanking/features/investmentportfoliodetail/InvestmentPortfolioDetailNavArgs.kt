/*
 * Pairs an investment portfolio account with its portfolio details so both travel together as one
 * immutable value.
 */
package at.melnemex.mbanking.features.investmentportfoliodetail

import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.business.models.PortfolioDetails

data class InvestmentPortfolioDetailNavArgs(
    val account: InvestmentPortfolioAccount,
    val portfolioDetails: PortfolioDetails,
)
