/*
 * Fills a LazyListScope in one of two modes picked by index, casting its four untyped arguments
 * back by position. Mode 0 emits, for each group, a header item, one row per account and, for
 * depot groups only, a footer. Every other index emits one row per drop-down item.
 */
package at.melnemex.mbanking.features.financialoverview

import androidx.compose.foundation.lazy.LazyListScope
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.ui.component.DropDownItem
import at.melnemex.mbanking.ui.component.DropDownItemsLambda
import java.util.ArrayList
import java.util.UUID

// index 0: grouped accounts (state, navigator, activity, messenger);
// any other index: drop-down items (list, selection, two callbacks)
@Suppress("UNCHECKED_CAST")
class FinancialOverviewListContent(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val index: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (index) {
            0 -> {
                val state = first as FinancialOverviewUiState
                val navigator = second as com.ramcosta.composedestinations.navigation.DestinationsNavigator
                val activity = third as ComposeScreensContainerActivity
                val messenger = fourth as SevenZip.Compression.LZMA.b_2
                // A null or empty map yields a single empty-list placeholder, and orEmpty then
                // makes the loop below run zero times.
                if (state.accountHeaderGrouped.isNullOrEmpty()) {
                    scope.item(content = FinancialOverviewEmptyListLambda)
                }
                state.accountHeaderGrouped.orEmpty().entries.forEach { entry ->
                    scope.item(key = entry.key.hashCode()) {
                        FinancialOverviewItemContent(0, entry)
                    }
                    // One entry item serves every row of its group: items asks it for each index
                    // from 0 to size minus 1, and row keys come from LazyItemAccessor.
                    FinancialOverviewEntryItem(entry, navigator, activity, messenger)
                        .apply {
                            scope.items(
                                count = entry.value.size,
                                key = LazyItemAccessor(entry, 0) as (Int) -> Any,
                                itemContent = { index ->
                                    Item(index)
                                }
                            )
                        }
                    // The footer key is a new random UUID hash each time this builder runs, so it
                    // differs between runs.
                    if (entry.key.accountsType == Account.DisplayType.DEPOT) {
                        scope.item(
                            key = UUID.randomUUID().hashCode(),
                            content = FinancialOverviewFooterLambda
                        )
                    }
                }
            }

            else -> {
                // Each row is drawn by DropDownItemsLambda, given the whole list, the selected
                // item, both callbacks and its index.
                val items = first as ArrayList<DropDownItem>
                scope.items(
                    items.size,
                    itemContent = { i -> DropDownItemsLambda(
                        items,
                        second as DropDownItem,
                        third as (DropDownItem) -> Unit,
                        fourth as (Boolean) -> Unit
                    )(this, i) }
                )
            }
        }
    }
}
