/*
 * A mutable exchange-rate record whose fields all start null. value stays text, unlike the Double
 * carried by ExchangeRate.
 */
package at.melnemex.mbanking.business.models

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable
import java.util.Date

@StabilityInferred(parameters = 0)
class CurrencyExchangeRate : Serializable {

    var date: Date? = null

    var fromCurrency: String? = null

    var toCurrency: String? = null

    var value: String? = null
}
