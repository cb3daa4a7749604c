/*
 * Replaces the app bar state held in the given MutableState with a new AppBarState whose lambda
 * looks up the settlement-accounts string resource.
 */
package at.melnemex.mbanking.features.investmentportfoliodetail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import at.melnemex.mbanking.R
import at.melnemex.mbanking.ui.states.AppBarState

fun InvestmentPortfolioDetailStateInit(state: MutableState<AppBarState>) {
    state.value = AppBarState(
        {
            stringResource(R.string.account_settlementaccounts)
        }
    )
}
