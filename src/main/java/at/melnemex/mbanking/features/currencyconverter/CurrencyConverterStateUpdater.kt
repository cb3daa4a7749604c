/*
 * Sets up the currency-converter screen. update replaces the shared AppBarState with a title and
 * actions bound to the favourites view model, and then sends InitializeAction to that view model.
 */
package at.melnemex.mbanking.features.currencyconverter

import at.melnemex.mbanking.features.main.composedTitle

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import at.melnemex.mbanking.features.aem.aemoverview.AemComposeLambda
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.ui.states.AppBarState

class CurrencyConverterStateUpdater(
    private val uiState: MutableState<AppBarState>,
    private val actionHandler: CurrencyConverterChooseFavoritesViewModel,
    private val favouritesSource: State<CurrencyConverterChooseFavouritesUiState>,
    private val activity: ComposeScreensContainerActivity,
) {

    fun update() {
        // The title is built from the favourites State through ScreenTitleProvider. The actions
        // slot is a lambda, so AemComposeLambda is only created when the bar renders its actions.
        uiState.value = AppBarState(
            title = composedTitle(ScreenTitleProvider(favouritesSource, 0)),
            actions = { color -> AemComposeLambda(1, actionHandler, activity)(this, color) }
        )

        // Initialization is sent after the bar state is set, and it is sent again on every call to
        // update.
        actionHandler.onAction(InitializeAction)
    }
}
