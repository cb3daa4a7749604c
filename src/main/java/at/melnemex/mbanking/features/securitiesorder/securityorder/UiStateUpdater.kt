/*
 * Sets the app bar title, built from the order state through ScreenTitleProvider, each time this
 * effect runs.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder

import at.melnemex.mbanking.features.main.composedTitle

import at.melnemex.mbanking.features.currencyconverter.ScreenTitleProvider
import at.melnemex.mbanking.ui.states.AppBarState
import kotlinx.coroutines.CoroutineScope

@Suppress("unused")
class UiStateUpdater(
    private val state: androidx.compose.runtime.MutableState<AppBarState>,
    private val source: androidx.compose.runtime.State<SecurityOrderState>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A new AppBarState replaces the old one, so any other app bar fields take their default
        // values.
        state.value = AppBarState(title = composedTitle(ScreenTitleProvider(source, 3)))
    }
}
