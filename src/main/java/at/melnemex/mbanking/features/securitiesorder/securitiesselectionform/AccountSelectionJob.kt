/*
 * Sets the order selection form's app bar title with the drawer icon shown, then stores the given
 * account as the view model's selected account.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesselectionform

import androidx.compose.ui.res.stringResource
import at.melnemex.mbanking.R
import androidx.compose.runtime.MutableState
import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.ui.states.AppBarState

class AccountSelectionJob (private val state: MutableState<AppBarState>,
                           private val repository: SecuritiesSelectionFormViewModel,
                           private val account: InvestmentPortfolioAccount){
    suspend fun run() {
        state.value = AppBarState(title = { stringResource(R.string.actionbar_title_order_selection_form) }, showDrawerIcon = true)
        // Assigned directly on the view model rather than sent through onAction.
        repository.selectedAccount = account
    }
}
