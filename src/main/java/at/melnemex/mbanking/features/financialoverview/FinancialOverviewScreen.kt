package at.melnemex.mbanking.features.financialoverview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import at.melnemex.mbanking.features.main.ComposeLocals
import at.melnemex.mbanking.ui.component.containers.BaseScreen
import at.melnemex.mbanking.ui.utility.rememberLifecycleEvent

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * The accounts of the user grouped by category, reloaded on every resume. A null viewModel takes
 * the Hilt one.
 */
@Composable
fun FinancialOverviewScreen(
    viewModel: FinancialOverviewViewModel? = null,
    navigator: DestinationsNavigator,
) {
    val model = viewModel ?: hiltViewModel()
    BaseScreen("Financial Overview Screen") { activity, _ ->
        val uiState = model.stateFlow.collectAsStateWithLifecycle()
        FinancialOverviewResumeEffect(rememberLifecycleEvent(), model)
        FinancialOverviewStateUpdate(ComposeLocals.LocalStringProvider.current, navigator, uiState)
        Column(Modifier.fillMaxSize()) {
            FinancialOverviewContainer(uiState.value, navigator, activity, model.decoder!!, model::onAction)
        }
        uiState.value.error?.let {
            model.errorHandler.ErrorHandlerDisplay(it, activity, null) { model.onAction(DismissErrorAction) }
        }
    }
}
