package at.melnemex.mbanking.features.securitiesorder.securitiesordersummary

import at.melnemex.mbanking.features.main.composedTitle

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import at.melnemex.mbanking.activities.ActionDispatchFunction
import at.melnemex.mbanking.features.currencyconverter.ScreenTitleProvider
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.ui.states.AppBarState

import kotlinx.coroutines.CoroutineScope

/**
 * Publishes the app bar for the order summary screen. The title provider receives the State holder
 * itself, not a snapshot of its current value.
 */
class SummaryStateInitializer(
    private val stateOutput: MutableState<AppBarState>,
    private val inputState: State<SecuritiesOrderSummaryState>,
    private val activity: ComposeScreensContainerActivity,
)  {

    /**
     * Replaces the whole AppBarState in one assignment. Nothing here suspends or uses the scope.
     */
    suspend operator fun CoroutineScope.invoke()
    {
        stateOutput.value = AppBarState (
            title = composedTitle(ScreenTitleProvider(inputState, 2)),
            overrideBackBtn = ActionDispatchFunction(activity, 9)
        )
    }
}
