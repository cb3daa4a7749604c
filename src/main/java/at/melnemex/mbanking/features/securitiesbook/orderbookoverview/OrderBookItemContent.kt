package at.melnemex.mbanking.features.securitiesbook.orderbookoverview

import androidx.compose.runtime.Composable
import at.melnemex.mbanking.business.models.InvestmentOrderState
import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.destinations.OrderBookInfoScreenDestination
import at.melnemex.mbanking.features.securitiesbook.orderbooksearchresultoverview.OrderBookSearchResultOverviewState
import at.melnemex.mbanking.features.securitiesbook.orderbookoverview.components.InvestmentOrderStateItem
import at.melnemex.mbanking.features.securitiesbook.orderbookoverview.components.getInvestmentStatusInfoBoxProperties
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/** One order of a day's section of the search result; a click opens its details for the page's depot. */
@Composable
fun OrderBookItemContent(
    entry: Map.Entry<String, List<InvestmentOrderState>>,
    index: Int,
    navigator: DestinationsNavigator,
    state: OrderBookSearchResultOverviewState,
    page: Int
) {
    OrderBookItem(entry.value[index], state.investmentPortfolioAccounts?.getOrNull(page), navigator)
}

/** One order of a day's section of the depot at [accountsIndex] in the order book overview. */
@Composable
fun OrderBookItemContent(
    entry: Map.Entry<String, List<InvestmentOrderState>>,
    navigator: DestinationsNavigator,
    state: OrderBookOverviewState,
    accountsIndex: Int,
    index: Int
) {
    OrderBookItem(entry.value[index], state.investmentPortfolioAccounts?.getOrNull(accountsIndex), navigator)
}

@Composable
private fun OrderBookItem(order: InvestmentOrderState, account: InvestmentPortfolioAccount?, navigator: DestinationsNavigator) {
    InvestmentOrderStateItem(getInvestmentStatusInfoBoxProperties(order)) {
        if (account != null) navigator.navigate(OrderBookInfoScreenDestination(order, account))
    }
}
