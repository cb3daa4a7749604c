/*
 * Pairs order states, empty by default, with a required query setup.
 */
package at.melnemex.mbanking.business.models

data class OrderBook(var orderStates: List<InvestmentOrderState> = ArrayList(), var querySetup: OrderBookFullQuerySetup)
