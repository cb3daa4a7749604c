package at.melnemex.mbanking.features.eamdetails

import androidx.compose.runtime.MutableState
import at.melnemex.mbanking.ui.states.AppBarState

/**
 * Always overwrites the app bar state with ErrorHandlerDisplay.title and false.
 */
suspend fun resetUiStateEffect(uiState: MutableState<AppBarState>) {
    uiState.value = AppBarState(ErrorHandlerDisplay.title, false)
}
