package at.melnemex.mbanking.features.securitiesorder.securitiesordersummary

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import at.melnemex.mbanking.features.main.ComposeLocals
import at.melnemex.mbanking.ui.component.containers.BaseScreen

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/** The summary of a sent securities order. A null viewModel takes the Hilt one. */
@Composable
fun SecuritiesOrderSummaryScreen(
    viewModel: SecuritiesOrderSummaryViewModel? = null,
    navigator: DestinationsNavigator,
) {
    val model = viewModel ?: hiltViewModel()
    BaseScreen("Securities Order Summary Screen") { activity, _ ->
        val state = model.state.collectAsStateWithLifecycle()
        val appBarState = ComposeLocals.LocalStringProvider.current
        // Keyed on null, so the app bar is set once on entry.
        LaunchedEffect(null) { with(SummaryStateInitializer(appBarState, state, activity)) { invoke() } }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            with(SummaryScreenContent(state.value, state.value.order, activity, model::handleAction, navigator)) { invoke() }
        }
        state.value.error?.let {
            model.errorHandler.ErrorHandlerDisplay(it, activity, null) { model.handleAction(DismissAction) }
        }
    }
}
