package at.melnemex.mbanking.features.sharedscreens.devicechooser

import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import at.melnemex.mbanking.R
import at.melnemex.mbanking.ui.states.AppBarState
import kotlinx.coroutines.CoroutineScope

// Coroutine block that puts the device chooser title into the app bar state.
class ResetStateLambda(val state: MutableState<AppBarState>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Builds a fresh AppBarState, so every field other than title reverts to its default
        // value.
        state.value = AppBarState(title = { stringResource(R.string.actionbar_title_select_authorization_device) })
    }
}
