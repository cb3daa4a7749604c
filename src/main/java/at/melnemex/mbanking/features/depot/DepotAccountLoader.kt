/*
 * Fetches the investment portfolio accounts and keeps only those with details that are not
 * unavailable. It publishes them into the view model's UI state, keyed by position, with no depot
 * information yet and with the order and orderbook feature flags from the session. The state is
 * written through a compare-and-set retry loop, so a concurrent change makes it copy the newer
 * state again instead of overwriting it.
 */
package at.melnemex.mbanking.features.depot

import at.melnemex.mbanking.business.models.DepotInformation
import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.models.AppFeature
import at.melnemex.mbanking.services.account.AccountService
import at.melnemex.mbanking.services.session.SessionManager

internal class DepotAccountLoader(private val viewModel: DepotViewModel) {
    suspend fun load() {
        val accountService = viewModel.accountService
        val accountService2 = accountService
        // Both casts fail with ClassCastException if the view model's services are not these
        // types.
        val accounts = (accountService2 as AccountService).getInvestmentPortfolioAccounts()
        
        val filtered = accounts.filter { 
            (it as InvestmentPortfolioAccount).details && !it.unavailable
        }
        
        // Keys are 0-based positions in the filtered list, for example accounts A, B
        // (unavailable), C give 0 to A and 1 to C. The null second value marks depot information
        // as not loaded, which the page collector checks.
        val uiSetup = LinkedHashMap<Int, Pair<InvestmentPortfolioAccount, DepotInformation?>>()
        filtered.forEachIndexed { index, account ->
            uiSetup[index] = Pair(account as InvestmentPortfolioAccount, null)
        }
        
        val currentUiVal = viewModel.uiState
        val uiState = currentUiVal
        val sessionService = viewModel.bankingSessionService
        val sessionService2 = sessionService
        val sessionManager = sessionService2 as SessionManager
        
        // The feature flags are read again on every attempt.
        do {
            val currentVal = uiState.value
            val expectedVal = currentVal
            
            val hasOrderFeature = sessionManager.hasFeature(AppFeature.SECURITIES_ORDER)
            val hasOrderbookFeature = sessionManager.hasFeature(AppFeature.SECURITIES_ORDERBOOK)
            
            val newState = expectedVal.copy(
                uiSetup = uiSetup,
                isOrderAvailable = hasOrderFeature,
                isOrderBookAvailable = hasOrderbookFeature
            )
            
            // This fails when another writer replaced the state after it was read, and the loop
            // then starts over from the newer value.
            val compareAndSetResult = uiState.compareAndSet(expectedVal, newState)
        } while (!compareAndSetResult)
    }
}
