/*
 * Packs several two-argument operations into one Function2, chosen by kind. Kind 0 compares header
 * items by categorySortIndex, kind 1 compares standing orders by nextExecution, kind 2 returns the
 * first argument as a Boolean, and kind 5 tests the two arguments for equality.
 */
package at.melnemex.mbanking.services.account

import at.melnemex.mbanking.features.financialoverview.AccountGroupHeaderItem
import at.melnemex.mbanking.models.StandingOrder

/**
 * Two-argument function whose behaviour is selected by [kind].
 */
class OrderingFunction (private val kind: Int): Function2<Any?, Any?, Any?> {

    override fun invoke(context: Any?, item: Any?): Any? {
        // Kinds 3, 4 and any other value not listed reach the else branch and throw
        // IllegalArgumentException.
        return when (kind) {
            /* 0x0 */ 0 -> {
                // A wrong argument type makes this cast throw ClassCastException.
                val subtotal = (context as AccountGroupHeaderItem)
                val price = item as AccountGroupHeaderItem
                val unit = subtotal.categorySortIndex
                val q = price.categorySortIndex
                // A negative result means the first item sorts earlier, for example sort indices 1
                // against 3.
                unit.compareTo(q)
            }

            /* 0x1 */ 1 -> {
                val subtotal2 = (context as StandingOrder)
                val price2 = item as StandingOrder

                subtotal2.nextExecution.compareTo(price2.nextExecution)
            }

            /* 0x2 */ 2 -> (context as Boolean)

            /* 0x5 */ 5 -> {

                (context == item)
            }

            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
