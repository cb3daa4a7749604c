/*
 * Holds one immutable snapshot of the order book screen: the built card list, any error, depot
 * accounts, the last query setup, a loading flag and order availability.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbookoverview

import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.business.models.OrderBookFullQuerySetup

data class OrderBookOverviewState(
    val uiSetup: List<Any?>? = null,
    val error: Throwable? = null,
    val investmentPortfolioAccounts: List<InvestmentPortfolioAccount>? = null,
    val currentOrderBookFullQuerySetup: OrderBookFullQuerySetup? = null,
    val isLoading: Boolean = false,
    val isOrderAvailable : Boolean = false
)
