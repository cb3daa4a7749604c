package at.melnemex.mbanking.features.currencyconverter

import at.melnemex.mbanking.business.models.InvestmentPortfolioSecurity
import at.melnemex.mbanking.models.ConverterExchangeRateCurrency


/**
 * A no-argument action whose work is chosen by caseId. Cases 0 and 1 are row click handlers.
 */
class CurrencyConverterLazyAction : () -> Any? {
    @JvmField
    val caseId: Int

    @JvmField
    val callback: Any?

    @JvmField
    val value: Any?

    constructor(callback: Function1<*, *>?, value: Any?, caseId: Int) {
        this.caseId = caseId
        this.callback = callback
        this.value = value
    }

    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                // The callback gets an ExchangeRateCurrencyItem wrapper, not the raw currency. A
                // null currency is wrapped as well.
                val currency = value as ConverterExchangeRateCurrency?
                val item = ExchangeRateCurrencyItem(currency)
                (callback as Function1<Any?, Any?>).invoke(item)
                return Unit
            }
            1 -> {
                (callback as Function1<Any?, Any?>).invoke(value as InvestmentPortfolioSecurity?)
                return Unit
            }
            // Cases 2 and up were kotlin-reflect's own descriptor code merged into this class by the
            // shrinker; no caller builds them.
            else -> return Unit
        }
    }
}
