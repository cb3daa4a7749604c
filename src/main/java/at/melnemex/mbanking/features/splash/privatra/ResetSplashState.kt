package at.melnemex.mbanking.features.splash.privatra

import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import at.melnemex.mbanking.R
import at.melnemex.mbanking.ui.states.AppBarState
import kotlinx.coroutines.CoroutineScope

/**
 * Resets the app bar state for the splash screen.
 *
 * The app bar state gets the Privatra title and default values for everything else.
 *
 * @param state The app bar state to reset.
 */
class ResetSplashState(val state: MutableState<AppBarState>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    // A new instance replaces the whole value, so fields set by a previous screen fall back to
    // defaults.
    state.value =
        AppBarState(
            title = { stringResource(R.string.actionbar_title_privatra_main) },
        )
}
}
