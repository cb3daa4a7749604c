/*
 * One function object whose result depends on t: for 0, 1, 2, 3 and any other value the argument
 * is an index into items and a key is returned, while 4 treats it as a LazyListScope and fills it
 * with account cards.
 */
package at.melnemex.mbanking.features.depot

import androidx.compose.foundation.lazy.LazyListScope
import at.melnemex.mbanking.business.models.Security
import at.melnemex.mbanking.features.sharedscreens.AccountCardOptions
import at.melnemex.mbanking.features.sharedscreens.AccountCard
import at.melnemex.mbanking.models.OrderRecipient

// Item keys and list content for the depot lists; t selects which one
class DepotLazyListItems(
    val items: List<Any>, private val t: Int
) : (Any?) -> Any {
    override fun invoke(it: Any?): Any {
        return when (t) {
            // Securities without a securityId are keyed by their index.
            0 -> (items[it as Int] as Security).securityId?.hashCode() ?: "security-index-$it"
            // The !! throws a NullPointerException when description2 is null.
            1 -> (items[it as Int] as AccountCardOptions).description2!!
            2 -> items[it as Int]
            3 -> (items[it as Int] as OrderRecipient).hashCode()
            // Adds one AccountCard per entry, keyed by a second instance with t set to 5, which
            // falls to the else branch and keys each card by its options' hashCode. The branch
            // returns Unit because its work is the side effect.
            4 -> {
                (it as LazyListScope).items(
                    count = items.size,
                    key = DepotLazyListItems(items, 5),
                    itemContent = { index ->
                        AccountCard(
                            options = items[index] as AccountCardOptions
                        )
                    })
                Unit
            }
            else -> (items[it as Int] as AccountCardOptions).hashCode()
        }
    }
}
