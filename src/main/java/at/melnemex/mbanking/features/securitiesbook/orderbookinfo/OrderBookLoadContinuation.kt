/*
 * Applies a loaded order to the screen: it sets the app bar title to the order-details string and
 * stores the order and its account in the view model's UI state.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbookinfo

import androidx.compose.ui.res.stringResource
import at.melnemex.mbanking.R

import androidx.compose.runtime.MutableState
import at.melnemex.mbanking.business.models.InvestmentOrderState
import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.ui.states.AppBarState
import kotlinx.coroutines.flow.update

internal class OrderBookLoadContinuation(
    private val state: MutableState<AppBarState>,
    private val viewModel: OrderBookInfoViewModel,
    private val orderState: InvestmentOrderState,
    private val account: Account
) {
    fun run() {
        state.value = AppBarState(title = { stringResource(R.string.actionbar_title_orderbook_details) })
        // update reapplies the copy if the flow changed concurrently and keeps all other fields.
        // account must be an InvestmentPortfolioAccount, or the cast throws ClassCastException.
        viewModel.uiStateFlow.update { state ->
            state.copy(
                investmentOrderState = orderState,
                investmentPortfolioAccount = account as InvestmentPortfolioAccount
            )
        }
    }
}
