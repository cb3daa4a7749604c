/*
 * Reloads accounts whenever the observed lifecycle event is ON_RESUME; the effect restarts for
 * each new event, and other events do nothing.
 */
package at.melnemex.mbanking.features.financialoverview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle

@Composable
fun FinancialOverviewResumeEffect(event: Lifecycle.Event, viewModel: FinancialOverviewViewModel) {
    LaunchedEffect(event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.onAction(LoadAccountsAction)
        }
    }
}
