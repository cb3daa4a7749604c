/*
 * Same fields as CurrencyExchangeRate, but as a data class it compares and hashes by value.
 */
package at.melnemex.mbanking.business.networking.models

data class ExchangeRate(
    var date: Long? = null,
    var fromCurrency: String? = null,
    var toCurrency: String? = null,
    var value: String? = null
)
