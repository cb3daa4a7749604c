/*
 * Serializable exchange rate between two currencies; every field may be null.
 */
package at.melnemex.mbanking.business.models

import java.io.Serializable

data class ExchangeRate(
    var date: Long? = null,
    var fromCurrency: String?,
    var toCurrency: String?,
    var value: Double?
) : Serializable
