package at.melnemex.mbanking.features.transactionlimit.overview

import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import at.melnemex.mbanking.R
import at.melnemex.mbanking.ui.states.AppBarState

/**
 * Resets the app bar state for the transaction limit overview screen.
 *
 * Configures the app bar with the transaction limit overview title and default values
 * for everything else.
 *
 * @param state The app bar state to reset.
 */
fun ResetTransactionLimitState(state: MutableState<AppBarState>) {
    // Assigning a fresh AppBarState resets every field except the title, so nothing set by a
    // previous screen carries over.
    state.value =
        AppBarState(
            title = { stringResource(R.string.actionbar_title_transaction_limit_overview) },
        )
}
