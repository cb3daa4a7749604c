/*
 * Replaces the app bar state with one showing the order book search result title; any other
 * AppBarState fields take their defaults.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbooksearchresultoverview

import at.melnemex.mbanking.R

import androidx.compose.ui.res.stringResource

import androidx.compose.runtime.MutableState
import at.melnemex.mbanking.ui.states.AppBarState

class UiStateUpdateSuspendLambda(
    private val state: MutableState<AppBarState>
) {

    suspend operator fun invoke() {
        // The title is a composable lambda, so the string resource is resolved when the app bar
        // composes it, not during this suspend call.
        state.value = AppBarState(
            title = { stringResource(R.string.actionbar_title_orderbook_search_result) },
        )
    }
}
