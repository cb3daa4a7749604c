/*
 * Performs one navigation from the search screen when invoked, chosen by id: 0 opens the security
 * chooser, 1 the trade centre selector, and any other id the result overview. Option lists come
 * from setupInvestmentOrderStateFilter and current choices from currentInvestmentOrderStateFilter
 * of the state captured at construction. For the result overview, each unset criterion is passed
 * as null, dropdown ids become strings and the dates stay epoch milliseconds.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbooksearch

import at.melnemex.mbanking.destinations.TradCenterSelectorDestination
import at.melnemex.mbanking.destinations.OrderBookSearchResultOverviewScreenDestination
import at.melnemex.mbanking.destinations.OrderBookSecurityChooserRouteDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class OrderBookRouteBuilder(
    private val navigator: DestinationsNavigator,
    private val state: OrderBookSearchState,
    private val id: Int
) : Function0<Unit> {
    override fun invoke() {
        when (id) {
            // Passes the full list of securities with the currently chosen one, which may be null.
            0 -> navigator.navigate(
                OrderBookSecurityChooserRouteDestination(
                    investmentPortfolioSecurities = state.setupInvestmentOrderStateFilter.financeInstruments,
                    selectedInvestmentPortfolioSecurity = state.currentInvestmentOrderStateFilter.financeInstruments
                )
            )

            // onlyIfResumed = true skips the navigation unless the current back stack entry is
            // resumed, so a double tap during a transition does not open the selector twice.
            1 -> navigator.navigate(
                TradCenterSelectorDestination(
                    dropDownItems = state.setupInvestmentOrderStateFilter.tradeCenters,
                    selectedTradeCenter = state.currentInvestmentOrderStateFilter.tradeCenter
                ),
                onlyIfResumed = true
            )

            else -> navigator.navigate(
                OrderBookSearchResultOverviewScreenDestination(
                    depotAccountNumber = state.setupInvestmentOrderStateFilter.accountNumber,
                    status = state.currentInvestmentOrderStateFilter.status?.id?.toString(),
                    securityIdentification = state.currentInvestmentOrderStateFilter.financeInstruments?.securityIdentification,
                    securityScheme = state.currentInvestmentOrderStateFilter.financeInstruments?.securityScheme?.code,
                    tradeCenterCode = state.currentInvestmentOrderStateFilter.tradeCenter?.id?.toString(),
                    assetClass = state.currentInvestmentOrderStateFilter.assetClass?.id?.toString(),
                    businessType = state.currentInvestmentOrderStateFilter.businessType?.id?.toString(),
                    dateFrom = state.currentInvestmentOrderStateFilter.fromDate,
                    dateTo = state.currentInvestmentOrderStateFilter.toDate
                )
            )
        }
    }
}
