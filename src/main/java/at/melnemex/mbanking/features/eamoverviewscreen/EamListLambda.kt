/*
 * Implements one Function1 whose behaviour is picked by $arity. For arities 0 and 1 the argument
 * is the new SwipeToDismissBoxValue and the result is a Boolean; an end-to-start swipe is
 * forwarded as an action for the row at $accountsIndex. Any other arity treats the argument as a
 * LazyListScope, fills it with grouped order items and returns Unit.
 */
package at.melnemex.mbanking.features.eamoverviewscreen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SwipeToDismissBoxValue
import at.melnemex.mbanking.features.financialoverview.LazyItemAccessor
import at.melnemex.mbanking.features.orderrecipients.list.OnItemSwipedToStart
import at.melnemex.mbanking.features.securitiesbook.orderbookoverview.OrderBookItemContent
import at.melnemex.mbanking.features.securitiesbook.orderbookoverview.OrderBookOverviewState
import at.melnemex.mbanking.models.OrderRecipient
import at.melnemex.mbanking.features.sharedscreens.AccountCardOptions
import at.melnemex.mbanking.business.models.InvestmentOrderState
import at.melnemex.mbanking.ui.component.addStickyHeader
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Shared body of three list lambdas, selected by `$arity`: swipe confirmation of the EAM list (0),
 * swipe confirmation of the order recipient list (1) and the content of the order book LazyColumn (2).
 */
internal class EamListLambda private constructor(private val `$arity`: Int, private val `$destinationsNavigator`: Any, private val `$accountsIndex`: Int, private val `$state`: Any) : Function1<Any?, Any?> {

    /**
     * Stores the order book state in $destinationsNavigator and the navigator in $state. The
     * arity-2 branch casts them back in that crossed order, so here the field names do not match
     * their contents.
     */
    constructor(state: OrderBookOverviewState, accountsIndex: Int, destinationsNavigator: DestinationsNavigator) : this(2, state, accountsIndex, destinationsNavigator)

    /**
     * For the swipe lists, onAction goes into $destinationsNavigator and the list source into
     * $state. Arity must be 0 or 1, because any other value routes a SwipeToDismissBoxValue into
     * the LazyListScope cast, which fails.
     */
    constructor(onAction: Function1<*, *>, items: Any, index: Int, arity: Int) : this(arity, onAction, index, items)

    override fun invoke(p1: Any?): Any? {
        when (`$arity`) {
            0 -> {
                val `$this$SwipeToDeleteBackground` = (p1 as (SwipeToDismissBoxValue))
                // Only StartToEnd returns true; every other value returns false.
                return when(`$this$SwipeToDeleteBackground`) {
                    SwipeToDismissBoxValue.StartToEnd -> {
                        true
                    }
                    SwipeToDismissBoxValue.EndToStart -> {
                        `$destinationsNavigator` as (Any) -> Unit

                        // The row is looked up when the swipe happens, not at construction. This
                        // throws if eams is null or the index is past its end.
                        val eam = (`$state` as EamUiState).eams!![`$accountsIndex`]

                        // The swipe is reported to onAction as EamSwipedToStart, and the value is
                        // then refused with false.
                        `$destinationsNavigator`.invoke(EamSwipedToStart(eam))
                        false

                    }
                    (SwipeToDismissBoxValue.Settled) -> {
                        false
                    }

                    else -> {
                        false
                    }
                }

            }
            1 -> {
                val `$this$SwipeToDeleteBackground` = (p1 as (SwipeToDismissBoxValue))

                // There is no else branch because the three SwipeToDismissBoxValue entries cover
                // the when.
                return when(`$this$SwipeToDeleteBackground`) {
                    SwipeToDismissBoxValue.StartToEnd -> {
                        true
                    }
                    SwipeToDismissBoxValue.EndToStart -> {
                        `$destinationsNavigator` as (Any?) -> Unit

                        val eam = `$state` as List<OrderRecipient>

                        `$destinationsNavigator`.invoke(OnItemSwipedToStart(eam[`$accountsIndex`]))
                        false

                    }
                    (SwipeToDismissBoxValue.Settled) -> {
                        false
                    }
                }

            }
            else -> {
                val `$this$LazyColumn` = p1 as LazyListScope
                val `$securitiesLazyCategories` = `$destinationsNavigator` as OrderBookOverviewState
                val `$lazyItemAccessor` = `$state` as DestinationsNavigator

                // Throws if uiSetup is null. Categories are emitted in the map's iteration order,
                // each as a sticky header followed by its orders. For example, keys A with 3
                // orders and B with 2 add A, three items, B and two items, so seven entries.
                for (lazyCategory in (`$securitiesLazyCategories`.uiSetup!![`$accountsIndex`] as Pair<AccountCardOptions, Map<String, List<InvestmentOrderState>>>).second.entries) {
                    `$this$LazyColumn`.addStickyHeader(lazyCategory.key, true)

                    // The item count equals the category's order count. Each item receives the
                    // category and its index within that category, not an index across the whole
                    // list.
                    `$this$LazyColumn`.items(lazyCategory.value.size, contentType = LazyItemAccessor(
                            lazyCategory,
                            1
                        ), itemContent = {
                        OrderBookItemContent(lazyCategory, `$lazyItemAccessor`, `$securitiesLazyCategories`,`$accountsIndex`, it)
                    })
                }
                return Unit

            }
        }
    }

}
