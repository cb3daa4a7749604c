/*
 * Immutable screen state that starts out loading with no data; the loader replaces it with one
 * copy that holds the portfolio details and the fetched settlement accounts.
 */
package at.melnemex.mbanking.features.investmentportfoliodetail

import at.melnemex.mbanking.business.models.PortfolioDetails
import at.melnemex.mbanking.models.Account

data class InvestmentPortfolioDetailState(
    val loading: Boolean = true,
    val error: Throwable? = null,
    val portfolioDetails: PortfolioDetails? = null,
    val selectedAccount: Account? = null,
    val settlementAccounts : ArrayList<Account> = arrayListOf()
)
