package at.melnemex.mbanking.features.securitiesbook.orderbooksearchresultoverview

import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.business.models.OrderBookFullQuerySetup
import at.melnemex.mbanking.features.sharedscreens.AccountCardOptions

/**
 * UI state for the OrderBookSearchResultOverview view.
 */
data class OrderBookSearchResultOverviewState(

    // the UI setup
    val uiSetup: Pair<AccountCardOptions, Map<Headline, List<OrderBookElement>>>? = null,

    // the error if any
    val error: Throwable? = null,

    val investmentPortfolioAccounts: List<InvestmentPortfolioAccount>? = null,

    val currentOrderBookFullQuerySetup: OrderBookFullQuerySetup? = null,

    // we are loading the order book
    val isLoading: Boolean = false

)
