/*
 * Fetches the investment portfolio accounts, refreshes the investor profile info box on the IO
 * dispatcher, and keeps only transferable accounts. It then publishes the filtered list into the
 * view model's mutable UI state and preselects an account, but only while the form has none.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesselectionform

import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.errors.custom.NoTransferableAccountsException
import at.melnemex.mbanking.services.account.AccountService
import at.melnemex.mbanking.services.account.InvestorProfileInfoBoxUpdater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadTransferableAccountsCoroutine(private val viewModel: SecuritiesSelectionFormViewModel) {
    suspend fun load() {
        viewModel.showLoading()
        val investmentAccounts = (viewModel.accountService as AccountService).getInvestmentPortfolioAccounts()
        withContext(Dispatchers.IO) {
            InvestorProfileInfoBoxUpdater(investmentAccounts, viewModel.accountService as AccountService).update()
        }
        val accounts = investmentAccounts.filter { it.investmentTransferable }
        // Loading is cleared before throwing, because the exception skips the hideLoading call at
        // the end.
        if (accounts.isEmpty()) {
            viewModel.hideLoading()
            throw NoTransferableAccountsException()
        }

        viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(
            accounts = ArrayList<java.io.Serializable>(accounts),
        )

        // For each account, an explicitly selected account wins by number. Otherwise a non-default
        // account must match the display number already in the UI state, and a default account
        // matches at once. If nothing matches, the first account is taken, which is never null
        // here because the list is non-empty.
        val selected: InvestmentPortfolioAccount? = accounts.find {
            if (viewModel.selectedAccount != null) {
                it.number == viewModel.selectedAccount!!.number
            } else if (!it.isDefaulAccount) {
                viewModel.uiState.value.portfolioAccount?.accountNumberDisplay == it.accountNumberDisplay
            } else {
                true
            }
        } ?: accounts.firstOrNull()
        selected?.let {
            if (viewModel.mutableUiState.value.portfolioAccount == null) {
                viewModel.selectAccount(it)
            }
        }
        viewModel.hideLoading()
    }
}
