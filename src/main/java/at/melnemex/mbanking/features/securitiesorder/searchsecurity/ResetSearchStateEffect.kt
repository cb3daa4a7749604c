/*
 * Replaces the whole app bar state with one titled by the security search string.
 */
package at.melnemex.mbanking.features.securitiesorder.searchsecurity

import androidx.compose.ui.res.stringResource
import at.melnemex.mbanking.R

import androidx.compose.runtime.MutableState
import at.melnemex.mbanking.ui.states.AppBarState

suspend fun ResetSearchStateEffect(
    state: MutableState<AppBarState>,
) {
    // The title is a lambda, so the string resource is resolved when the bar composes.
    state.value =
        AppBarState(
            title = { stringResource(R.string.actionbar_title_security_search) },
        )
}
