/*
 * Sets the app bar for the order summary. Each invocation writes a new AppBarState whose title is
 * built from the summary state and whose back button switches to the financial overview activity.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesordersummary

import at.melnemex.mbanking.features.main.composedTitle

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import android.content.Intent
import at.melnemex.mbanking.features.activities.FinancialOverviewActivity
import at.melnemex.mbanking.models.DrawerItemIdentifier
import at.melnemex.mbanking.features.currencyconverter.ScreenTitleProvider
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.ui.states.AppBarState

import kotlinx.coroutines.CoroutineScope

class SummaryStateInitializer(
    private val stateOutput: MutableState<AppBarState>,
    private val inputState: State<SecuritiesOrderSummaryState>,
    private val activity: ComposeScreensContainerActivity,
)  {

    /**
     * Replaces the whole app bar value once per call. Nothing here suspends, so the suspend
     * modifier only ties the call to a coroutine.
     */
    suspend operator fun CoroutineScope.invoke()
    {
        stateOutput.value = AppBarState (
            title = composedTitle(ScreenTitleProvider(inputState, 2)),
            overrideBackBtn = {
                // Same as ActionDispatchFunction kind 9, which needs no NavHostController here.
                val intent = Intent(activity, FinancialOverviewActivity::class.java)
                intent.flags = intent.flags + Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                intent.putExtra("compose_direction_bundle", "Financial Overview Screen")
                intent.putExtra("compose_screen_menu_item_identifier", DrawerItemIdentifier.FinancialOverview.id)
                activity.startActivity(intent)
                activity.finish()
            }
        )
    }
}
