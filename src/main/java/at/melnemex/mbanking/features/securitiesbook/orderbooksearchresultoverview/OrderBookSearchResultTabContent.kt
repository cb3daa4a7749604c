/*
 * Renders one tab of order book search results as a lazy list sized to its parent's constraints.
 * It uses the headline-to-elements map in the second half of uiSetup. An empty map shows only the
 * empty-state item; otherwise each headline gets a sticky header followed by its elements.
 * navigator, state and page are only passed through to each element's content.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbooksearchresultoverview

import at.melnemex.mbanking.features.sharedscreens.AccountCardOptions

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import at.melnemex.mbanking.features.financialoverview.LazyItemAccessor
import at.melnemex.mbanking.features.securitiesbook.orderbookoverview.OrderBookItemContent
import at.melnemex.mbanking.ui.component.addStickyHeader
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
fun BoxWithConstraintsScope.OrderBookSearchResultTabContent(
    uiSetup: Pair<AccountCardOptions, Map<Headline, List<OrderBookElement>>>,
    navigator: DestinationsNavigator,
    state: OrderBookSearchResultOverviewState,
    page: Int
) {
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier.size(width = (this@OrderBookSearchResultTabContent).maxWidth, height = (this@OrderBookSearchResultTabContent).maxHeight),
        state = listState
    ) {
        val categorizedOrderBookElements = uiSetup.second
        // The check is on the map itself, so a headline mapped to an empty list still gets its
        // sticky header and no empty-state message.
        if (categorizedOrderBookElements.isEmpty()) {
            item {
                OrderBookEmptyStateItem()
            }
        } else {
            categorizedOrderBookElements.forEach { entry ->
                addStickyHeader(entry.key, true)
                // One item per element of this headline; elementIndex runs from 0 to size minus 1
                // and is resolved against the entry inside OrderBookItemContent.
                items(entry.value.size, contentType = LazyItemAccessor(entry, 2)) { elementIndex ->
                    OrderBookItemContent(entry, elementIndex, navigator, state, page)
                }
            }
        }
    }
}
