/*
 * Screen state for the order book search: a loading flag defaulting to true, the available filter
 * options, an optional error and the chosen filter values.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbooksearch

data class OrderBookSearchState(
    val loading: Boolean = true,
    val setupInvestmentOrderStateFilter: SetupInvestmentOrderStateFilter = SetupInvestmentOrderStateFilter(),
    val error: Throwable? = null,
    val currentInvestmentOrderStateFilter: CurrentInvestmentOrderStateFilter = CurrentInvestmentOrderStateFilter(),
){

}
