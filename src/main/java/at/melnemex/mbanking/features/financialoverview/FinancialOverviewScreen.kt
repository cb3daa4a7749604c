package at.melnemex.mbanking.features.financialoverview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import at.melnemex.mbanking.features.main.ComposeLocals
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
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
        FinancialOverviewScreenContent(uiState.value, model::onAction, model.decoder!!, navigator, activity)
        uiState.value.error?.let {
            model.errorHandler.ErrorHandlerDisplay(it, activity, null) { model.onAction(DismissErrorAction) }
        }
    }
}

/** The screen's info box and account list for a given state. */
@Composable
fun FinancialOverviewScreenContent(
    state: FinancialOverviewUiState,
    onAction: (FinancialOverviewPlaceholder) -> Unit,
    decoder: SevenZip.Compression.LZMA.b_2,
    navigator: DestinationsNavigator,
    activity: ComposeScreensContainerActivity,
) {
    Column(Modifier.fillMaxSize()) {
        FinancialOverviewContainer(state, navigator, activity, decoder, onAction)
    }
}
