package at.melnemex.mbanking.features.securitiesbook.orderbooksearchresultoverview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import at.melnemex.mbanking.features.accountsettings.ActionTask
import at.melnemex.mbanking.features.main.ComposeLocals
import at.melnemex.mbanking.features.sharedscreens.AccountCard
import at.melnemex.mbanking.ui.component.containers.BaseScreen

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/** The orders found by the order book filter. A null viewModel takes the Hilt one. */
@Composable
fun OrderBookSearchResultOverviewScreen(
    viewModel: OrderBookSearchResultViewModel? = null,
    navigator: DestinationsNavigator,
) {
    val model = viewModel ?: hiltViewModel()
    BaseScreen("OrderBook Search Result Overview Screen") { activity, _ ->
        val state by model.uiState.collectAsStateWithLifecycle()
        val appBarState = ComposeLocals.LocalStringProvider.current
        LaunchedEffect(null) { UiStateUpdateSuspendLambda(appBarState)() }
        OrderBookSearchResultOverviewScreenContent(state, navigator)
        state.error?.let {
            model.errorHandler.ErrorHandlerDisplay(it, activity, null) { ActionTask(model, 11)() }
        }
    }
}

@Composable
fun OrderBookSearchResultOverviewScreenContent(
    state: OrderBookSearchResultOverviewState,
    navigator: DestinationsNavigator,
) {
    val uiSetup = state.uiSetup
    if (uiSetup == null || state.isLoading) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        return
    }
    Column(Modifier.fillMaxSize()) {
        // The depot's card above its orders grouped by day.
        AccountCard(options = uiSetup.first)
        BoxWithConstraints(Modifier.fillMaxWidth().weight(1f)) {
            OrderBookSearchResultTabContent(uiSetup, navigator, state, 0)
        }
    }
}
