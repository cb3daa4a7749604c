package at.melnemex.mbanking.features.securitiesbook.orderbooksearch

import at.melnemex.mbanking.destinations.TradCenterSelectorDestination
import at.melnemex.mbanking.destinations.OrderBookSearchResultOverviewScreenDestination
import at.melnemex.mbanking.destinations.OrderBookSecurityChooserRouteDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * id 0 opens the security chooser, 1 the trade center selector, any other id the result overview
 * for the current filter.
 */
class OrderBookRouteBuilder(
    private val navigator: DestinationsNavigator,
    private val state: OrderBookSearchUiState,
    private val id: Int
) : Function0<Unit> {
    override fun invoke() {
        // For the overview, unset filters go as null, item ids as strings and dates as epoch
        // milliseconds.
        when (id) {
            0 -> navigator.navigate(
                OrderBookSecurityChooserRouteDestination(
                    investmentPortfolioSecurities = state.options.investmentPortfolioSecurities,
                    selectedInvestmentPortfolioSecurity = state.filter.financeInstruments
                )
            )

            // onlyIfResumed drops the navigation unless the current entry is resumed.
            1 -> navigator.navigate(
                TradCenterSelectorDestination(
                    dropDownItems = state.options.dropDownItems,
                    selectedTradeCenter = state.filter.tradeCenter
                ),
                onlyIfResumed = true
            )

            else -> navigator.navigate(
                OrderBookSearchResultOverviewScreenDestination(
                    depotAccountNumber = state.options.accountNumber,
                    status = state.filter.status?.id?.toString(),
                    securityIdentification = state.filter.financeInstruments?.securityIdentification,
                    securityScheme = state.filter.financeInstruments?.securityScheme?.code,
                    tradeCenterCode = state.filter.tradeCenter?.id?.toString(),
                    assetClass = state.filter.assetClass?.id?.toString(),
                    businessType = state.filter.businessType?.id?.toString(),
                    dateFrom = state.filter.fromDate,
                    dateTo = state.filter.toDate
                )
            )
        }
    }
}
