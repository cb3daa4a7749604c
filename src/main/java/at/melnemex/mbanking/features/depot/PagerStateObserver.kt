/*
 * Watches the pager's current page as a snapshot flow and hands each new page to a kind-0
 * DepotFlowCollector, which calls onAccountSelected when that page's depot information is missing.
 */
package at.melnemex.mbanking.features.depot

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow

internal class PagerStateObserver(val pagerState: PagerState, val depotState: DepotState, val onAccountSelected: (PageChanged) -> Unit) {
    suspend fun observe() {
        snapshotFlow { pagerState.currentPage }.collect(
            DepotFlowCollector(0, depotState, onAccountSelected)
        )
    }
}
