/*
 * Sets the app bar title to the trade-center filter title by copying the current AppBarState, so
 * its other fields stay unchanged.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbooksearch.components

import androidx.compose.ui.res.stringResource
import at.melnemex.mbanking.R

import androidx.compose.runtime.MutableState
import at.melnemex.mbanking.ui.states.AppBarState

fun StateUpdateEffect(state: MutableState<AppBarState>) {
    state.value = state.value.copy(
        title = { stringResource(R.string.orderbook_filter_tradecenter_title) },
    )
}
