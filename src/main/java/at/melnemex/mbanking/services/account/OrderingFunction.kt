package at.melnemex.mbanking.services.account

import at.melnemex.mbanking.features.financialoverview.AccountGroupHeaderItem
import at.melnemex.mbanking.models.StandingOrder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.w

/**
 * Two-argument function whose behaviour is selected by [kind].
 */
class OrderingFunction (private val kind: Int): Function2<Any?, Any?, Any?> {

    /**
     * The meaning of both arguments and of the result depends on `kind`.
     */
    override fun invoke(context: Any?, item: Any?): Any? {
        return when (kind) {
            /* 0x0 */ 0 -> {
                val subtotal = (context as AccountGroupHeaderItem)
                val price = item as AccountGroupHeaderItem
                val unit = subtotal.categorySortIndex
                val q = price.categorySortIndex
                unit.compareTo(q)
            }

            /* 0x1 */ 1 -> {
                val subtotal2 = (context as StandingOrder)
                val price2 = item as StandingOrder

                subtotal2.nextExecution.compareTo(price2.nextExecution)
            }

            /* 0x2 */ 2 -> (context as Boolean)

            /* 0x3 */ 3 -> {
                val result: CoroutineContext = (context as CoroutineContext)
                val right: CoroutineContext = item as CoroutineContext.Element
                result.plus(right)
            }

            /* 0x4 */ 4 -> {
                val result2: CoroutineContext = (context as CoroutineContext)
                val right2: CoroutineContext = item as CoroutineContext.Element
                result2.plus(right2)
            }

            /* 0x5 */ 5 -> {

                (context == item)
            }

            /* 0x6 */ 6 -> {
                val subtotal4 = context as Int
                val price4 = (item as CoroutineContext.Element)

                return subtotal4 + 1
            }

            /* 0x7 */ 7 -> {
                var count: Int
                val subtotal5 = context
                val price5 = (item as CoroutineContext.Element)
                if (price5 is ThreadContextElement<*>) {
                    count = subtotal5 as? Int ?: 1
                    return if (count == 0) price5 else count + 1
                }

                return subtotal5
            }

            /* 0x8 */ 8 -> {
                var context: ThreadContextElement<*>? = (context as ThreadContextElement<*>?)
                val e = item as CoroutineContext.Element
                if (context == null) {
                    context = e as? ThreadContextElement<*>
                }
                context
            }

            /* 0x9 */
            else -> {
                var countAll: w = (context as w)
                var price9 = item as CoroutineContext.Element
                if (price9 is ThreadContextElement<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val element = price9 as ThreadContextElement<Any?>
                    // The old state is stored at index `d` before `d` advances, so `b` and `c`
                    // need one free slot for each thread context element.
                    val oldState = element.updateThreadContext(countAll.a)
                    val index = countAll.d
                    countAll.b[index] = oldState
                    countAll.d = index + 1
                    countAll.c[index] = element
                }
                countAll
            }
        }
    }
}
