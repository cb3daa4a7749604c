/*
 * Replaces the whole app bar state with a new AppBarState that only sets the title, which is read
 * from a string resource.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbooksearch.components

import androidx.compose.ui.res.stringResource
import at.melnemex.mbanking.R

import androidx.compose.runtime.MutableState
import at.melnemex.mbanking.ui.states.AppBarState

fun ResetStateEffect(state: MutableState<AppBarState>){
    state.value =
        AppBarState(
            title = { stringResource(R.string.orderbook_filter_isin_title) },
            )
}
