/*
 * Suspend effect that replaces the app bar state with the depot title and shows the drawer icon
 * only when enabled is true.
 */
package at.melnemex.mbanking.features.depot

import androidx.compose.ui.res.stringResource
import at.melnemex.mbanking.R

import androidx.compose.runtime.MutableState
import at.melnemex.mbanking.ui.states.AppBarState
import kotlinx.coroutines.CoroutineScope

class ShowStateEffect(
    val state: MutableState<AppBarState>,
    val enabled: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The title is a lambda, so stringResource runs later, where the app bar composes it, and
        // not inside this suspend call.
        state.value =
            AppBarState(title = { stringResource(R.string.actionbar_title_depot) },
                showDrawerIcon = enabled)
    }
}
