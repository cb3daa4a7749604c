/*
 * Sets the app bar state once, with a title composed from the observed source state, when
 * initialize is called.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo

import at.melnemex.mbanking.features.main.composedTitle

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import at.melnemex.mbanking.features.currencyconverter.ScreenTitleProvider
import at.melnemex.mbanking.ui.states.AppBarState

class ScreenStateInitializer(
    private val uiState: MutableState<AppBarState>,
    private val sourceState: State<*>,
) {

    fun initialize() {
        // Replaces the whole AppBarState, so any other app bar fields go back to their defaults.
        uiState.value = AppBarState(title = composedTitle(ScreenTitleProvider(sourceState, 1)))
    }
}
