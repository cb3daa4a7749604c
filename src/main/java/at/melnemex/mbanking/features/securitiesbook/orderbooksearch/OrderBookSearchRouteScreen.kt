package at.melnemex.mbanking.features.securitiesbook.orderbooksearch

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import at.melnemex.mbanking.business.models.InvestmentPortfolioSecurity
import at.melnemex.mbanking.destinations.OrderBookSecurityChooserRouteDestination
import at.melnemex.mbanking.destinations.TradCenterSelectorDestination
import at.melnemex.mbanking.features.main.ComposeLocals
import at.melnemex.mbanking.ui.component.DropDownItem
import at.melnemex.mbanking.ui.component.containers.BaseScreen

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultRecipient

/**
 * The order book filter. The chosen security and trade center come back through the two result
 * recipients. A null viewModel takes the Hilt one.
 */
@Composable
fun OrderBookSearchRouteScreen(
    viewModel: OrderBookSearchViewModel? = null,
    navigator: DestinationsNavigator,
    securityResultRecipient: ResultRecipient<OrderBookSecurityChooserRouteDestination, InvestmentPortfolioSecurity>,
    tradeCenterResultRecipient: ResultRecipient<TradCenterSelectorDestination, DropDownItem>,
) {
    val model = viewModel ?: hiltViewModel()
    BaseScreen("OrderBook Search Screen") { activity, _ ->
        val state by model.state.collectAsStateWithLifecycle()
        val appBarState = ComposeLocals.LocalStringProvider.current
        LaunchedEffect(Unit) { ResetStateLambda(appBarState).invoke(this) }
        securityResultRecipient.onNavResult(remember(model) { NavResultHandler(model, 0) })
        tradeCenterResultRecipient.onNavResult(remember(model) { NavResultHandler(model, 1) })
        OrderBookSearchContent(state, { model.mutableUiState.value = it }, navigator)
        state.error?.let {
            model.errorHandler.ErrorHandlerDisplay(it, activity, null) { model.dispatch(DismissErrorAction) }
        }
    }
}

@Composable
fun OrderBookSearchContent(
    state: OrderBookSearchState,
    onFilterChange: (OrderBookSearchState) -> Unit,
    navigator: DestinationsNavigator,
) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        OrderBookSearchFiltersContent(state, onFilterChange, navigator)
    }
}
