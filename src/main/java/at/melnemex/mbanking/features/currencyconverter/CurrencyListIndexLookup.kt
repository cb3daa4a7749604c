/*
 * Maps a row index to a per-row value: it reads items[index], which throws outside the list's
 * range, then returns null.
 */
package at.melnemex.mbanking.features.currencyconverter

import kotlin.jvm.internal.Lambda

class CurrencyListIndexLookup(
    @JvmField val items: List<*>,
    @JvmField val caseId: Int,
) : Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        when (caseId) {
            0 -> items[index]
            1 -> items[index]
            else -> items[index]
        }
        return null
    }
}
