/*
 * Fetches an account for each settlement account listed in the navigation arguments. It then
 * publishes the results, together with the portfolio details and the selected account, in one
 * state update.
 */
package at.melnemex.mbanking.features.investmentportfoliodetail

import at.melnemex.mbanking.models.Account

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

/**
 * Load account information for each settlement account recorded in the portfolio details.
 *
 */
suspend fun CoroutineScope.loadSettlementAccounts(viewModel: InvestmentPortfolioDetailViewModel) {

    val settlementAccounts = arrayListOf<Account>()

    // Each async is awaited before the next one starts, so lookups run one at a time in list
    // order; null results are skipped.
    for (pPortfolioAccount in viewModel.navArgs.portfolioDetails.portfolioSettlementAccounts) {
            val deferredDetails = async {
                lookUpSettlementAccount(pPortfolioAccount, viewModel)
            }
        deferredDetails.await()?.let { settlementAccounts.add(it) }
    }

    // Reached only after every lookup returns; if a lookup throws, this update never runs and
    // loading stays true.
    viewModel.mutableState.update { state ->
        state.copy(
            loading = false,
            portfolioDetails  = viewModel.navArgs.portfolioDetails,
            selectedAccount = viewModel.navArgs.account,
            settlementAccounts = settlementAccounts
        )
    }

}
