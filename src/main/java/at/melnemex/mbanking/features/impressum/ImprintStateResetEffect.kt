/*
 * Coroutine block that, each time it runs, replaces the held app bar state with the imprint title
 * bar.
 */
package at.melnemex.mbanking.features.impressum

import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import at.melnemex.mbanking.R
import at.melnemex.mbanking.ui.states.AppBarState
import kotlinx.coroutines.CoroutineScope

internal class ImprintStateResetEffect(
    val rememberStateWithLifecycle: MutableState<AppBarState>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // The title stays a lambda because stringResource must be called during composition, so it
        // resolves only when the app bar composes it.
        rememberStateWithLifecycle.value = AppBarState({ stringResource(R.string.actionbar_title_imprint) })
    }
}
