/*
 * Replaces the whole AppBarState in the shared state with the e-shop overview title and a visible
 * drawer icon. The title string resolves only when the bar composes it.
 */
package at.melnemex.mbanking.features.aem.aemoverview

import at.melnemex.mbanking.R

import androidx.compose.ui.res.stringResource

import androidx.compose.runtime.MutableState
import at.melnemex.mbanking.ui.states.AppBarState

   class StateUpdateEffect (val state: MutableState<AppBarState>) {
    suspend operator fun invoke() {
        state.value = AppBarState(
            title = { stringResource(R.string.actionbar_title_eshop_overview) },
            showDrawerIcon = true,
        )
    }
}
