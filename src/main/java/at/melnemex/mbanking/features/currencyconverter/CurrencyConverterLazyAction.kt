package at.melnemex.mbanking.features.currencyconverter

import at.melnemex.mbanking.business.models.InvestmentPortfolioSecurity
import at.melnemex.mbanking.models.ConverterExchangeRateCurrency

import java.util.Collections

/**
 * A no-argument action whose work is chosen by caseId. Cases 0 and 1 are row click handlers, and
 * the other cases work on the descriptor held in value.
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

    /**
     * The descriptor is stored in value, which is read by cases 2 and above.
     */
    constructor(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.o_2?, callback: Any?, caseId: Int) {
        this.caseId = caseId
        this.value = descriptor
        this.callback = callback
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
            2 -> {
                val attributes = kotlin.reflect.jvm.internal.impl.types.j0.c
                val typeConstructor = (value as kotlin.reflect.jvm.internal.impl.descriptors.impl.i_2).m()
                // The type is built with no type arguments.
                val arguments = Collections.emptyList<Any?>()
                val scopeProvider = kotlin.reflect.jvm.internal.impl.descriptors.impl.g_2(this, 0)
                val storageManager = kotlin.reflect.jvm.internal.impl.storage.l.e
                return kotlin.reflect.jvm.internal.impl.types.f_2.s(
                    arguments,
                    kotlin.reflect.jvm.internal.impl.resolve.scopes.l(storageManager, scopeProvider),
                    attributes,
                    typeConstructor,
                    false,
                )
            }
            else -> {
                // One result is collected per descriptor, in the same order, all using the same
                // callback value.
                val result = kotlin.reflect.jvm.internal.impl.utils.f_2()
                for (descriptor in (value as kotlin.reflect.jvm.internal.impl.descriptors.impl.v_2).f()
                    as Collection<kotlin.reflect.jvm.internal.impl.descriptors.t_2>) {
                    result.add(descriptor.b_5(callback as kotlin.reflect.jvm.internal.impl.types.y0))
                }
                return result
            }
        }
    }
}
