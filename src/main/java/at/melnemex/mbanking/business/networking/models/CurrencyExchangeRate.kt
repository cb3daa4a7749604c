/*
 * Mutable rate holder; as a plain class it compares by identity, not by field values.
 */
package at.melnemex.mbanking.business.networking.models

class CurrencyExchangeRate {
    var date: Long? = null
    var fromCurrency: String? = null
    var toCurrency: String? = null
    var value: String? = null
}
