/*
 * Loads the depot information for one investment account and stores it with that account in the
 * view model's UI state map under the given key, replacing the entry already there. If the loaded
 * market value sum differs from the account balance, it also updates the account balance and the
 * cached balance.
 */
package at.melnemex.mbanking.features.depot

import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.services.account.AccountService
import kotlinx.coroutines.flow.update

/** Refresh depot for one given bank account asynchronously. */
internal class DepotRefreshCoroutine(private val viewModel: DepotViewModel, private val account: InvestmentPortfolioAccount, private val key: Int) {
    suspend operator fun invoke() {
        val depotInformation = (viewModel.accountService as AccountService).getDepotInformation(account.number)
        val balanceAmount = account.balance.amount
        if (balanceAmount != null && balanceAmount != depotInformation.portfolioDetails?.marketValueSum?.amount) {
            account.balance = depotInformation.portfolioDetails?.marketValueSum ?: account.balance
            (viewModel.accountService as AccountService).updateAccountBalanceInCache(account.number, account.balance)
        }
        viewModel.uiState.update { currentState ->
            val updatedMap = currentState.uiSetup?.toMutableMap()
            // Replace only changes an existing key, so an absent key or null uiSetup leaves the
            // map as it was.
            updatedMap?.replace(key, Pair(account, depotInformation))
            currentState.copy(uiSetup = updatedMap)
        }
    }
}
