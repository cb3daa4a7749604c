package at.melnemex.mbanking.features.accountsettings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import at.melnemex.mbanking.activities.MultiCaseLambda
import at.melnemex.mbanking.ui.states.AppBarState

import com.ramcosta.composedestinations.result.ResultBackNavigator

/**
 * The whole AppBarState is replaced in one write, so the title and the back override change
 * together.
 */
suspend fun updateState(
    state: MutableState<AppBarState>,
    resultNavigator: ResultBackNavigator,
    choice: State<String?>
) {
    val appState = AppBarState(
        title = { AccountSettingsTitle() },
        overrideBackBtn = MultiCaseLambda(1, resultNavigator, choice)
    )
    state.value = appState
}
