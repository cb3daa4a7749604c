package at.melnemex.mbanking.features.securitiesbook.orderbookoverview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import at.melnemex.mbanking.R
import at.melnemex.mbanking.business.models.InvestmentOrderState
import at.melnemex.mbanking.destinations.OrderBookInfoScreenDestination
import at.melnemex.mbanking.errors.resourceprovider.ErrorResourceProviderAction
import at.melnemex.mbanking.features.currencyconverter.ScreenContentComposable
import at.melnemex.mbanking.features.main.ComposeLocals
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.features.main.composedContent
import at.melnemex.mbanking.features.securitiesbook.orderbookoverview.components.InvestmentOrderStateItem
import at.melnemex.mbanking.features.securitiesbook.orderbookoverview.components.getInvestmentStatusInfoBoxProperties
import at.melnemex.mbanking.features.sharedscreens.AccountCard
import at.melnemex.mbanking.features.sharedscreens.AccountCardOptions
import at.melnemex.mbanking.ui.component.containers.BaseScreen
import at.melnemex.mbanking.ui.states.AppBarState
import at.melnemex.mbanking.ui.theme.AppTypography

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * The order book: one pager page per depot with the depot's card and its orders grouped by day.
 * startDepotNumber picks the page shown first. A null viewModel takes the Hilt one.
 */
@Composable
fun OrderBookOverviewScreen(
    viewModel: OrderBookOverviewViewModel? = null,
    startDepotNumber: String?,
    destinationsNavigator: DestinationsNavigator,
) {
    val model = viewModel ?: hiltViewModel()
    BaseScreen("OrderBook Overview Screen") { activity, _ ->
        val uiState by model.uiStateFlow.collectAsStateWithLifecycle()
        val appBarState = ComposeLocals.LocalStringProvider.current
        // Keyed on null: the title is set and the load starts once on entry.
        LaunchedEffect(null) {
            appBarState.value = AppBarState(title = { stringResource(R.string.actionbar_title_order_book) })
            model.onAction(LoadAction)
        }
        OrderBookOverviewScreenContent(uiState, destinationsNavigator, model::onAction, startDepotNumber.orEmpty(), activity)
        uiState.error?.let {
            model.errorHandler.ErrorHandlerDisplay(it, activity, null) { model.onAction(ResetAction) }
        }
    }
}

@Composable
@Suppress("UNCHECKED_CAST")
fun OrderBookOverviewScreenContent(
    state: OrderBookOverviewState,
    navigator: DestinationsNavigator,
    onAction: (OrderBookOverviewEmpty) -> Unit,
    startDepotNumber: String,
    activity: ComposeScreensContainerActivity,
) {
    val uiSetup = state.uiSetup
    if (uiSetup == null || state.isLoading) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        return
    }
    val accounts = state.investmentPortfolioAccounts.orEmpty()
    val startPage = accounts.indexOfFirst { it.number == startDepotNumber }.coerceAtLeast(0)
    val pagerState = rememberPagerState(startPage) { uiSetup.size }
    // The search icon opens the filter for the depot of the page shown, with the bank's query setup.
    val appBarState = ComposeLocals.LocalStringProvider.current
    LaunchedEffect(state) {
        appBarState.value = AppBarState(title = { stringResource(R.string.actionbar_title_order_book) }, actions = { color ->
            IconButton(ErrorResourceProviderAction(state, pagerState, 6, navigator), content = composedContent(ScreenContentComposable(color.value.toLong(), 3)))
        })
    }
    HorizontalPager(pagerState, Modifier.fillMaxSize()) { page ->
        // Each entry pairs the depot's card with its orders by formatted day.
        val entry = uiSetup[page] as Pair<AccountCardOptions, Map<String, List<InvestmentOrderState>>>
        val account = accounts.getOrNull(page)
        Column(Modifier.fillMaxSize()) {
            AccountCard(options = entry.first)
            LazyColumn(Modifier.fillMaxWidth().weight(1f)) {
                entry.second.forEach { (day, orders) ->
                    item(day) {
                        Text(day, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = AppTypography.fontContentDarkBold)
                    }
                    items(orders) { order ->
                        InvestmentOrderStateItem(getInvestmentStatusInfoBoxProperties(order)) {
                            if (account != null) navigator.navigate(OrderBookInfoScreenDestination(order, account))
                        }
                    }
                }
            }
        }
    }
}
