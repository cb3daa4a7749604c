/*
 * Sets the shared app bar state once, when this composable enters composition: overview title,
 * drawer icon shown, and actions drawn by AemComposeLambda.
 */
package at.melnemex.mbanking.features.financialoverview

import androidx.compose.ui.res.stringResource
import at.melnemex.mbanking.R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import at.melnemex.mbanking.features.aem.aemoverview.AemComposeLambda
import at.melnemex.mbanking.ui.states.AppBarState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
fun FinancialOverviewStateUpdate(
    state: MutableState<AppBarState>,
    navigator: DestinationsNavigator,
    screenState: State<FinancialOverviewUiState>
) {
    // Keyed on Unit, so a later navigator is never picked up; screenState is passed as a State, so
    // the actions still see its current value.
    LaunchedEffect(Unit) {
        state.value =
            AppBarState(
                title = { stringResource(R.string.actionbar_title_overview) },
                showDrawerIcon = true,
                actions = { color -> AemComposeLambda(navigator, screenState)(this, color) }
            )
    }
}
