/*
 * Moves a Compose pager one page forward with a tween animation, going from the last page back to
 * page zero; run suspends until the scroll animation ends.
 */
package at.melnemex.mbanking.features.splash

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
internal class PagerAdvanceCoroutine(
    private val pagerState: PagerState,
) {

    suspend fun run(scope: CoroutineScope) {
        // Advance to the next page, wrapping around after the last one
        if (pagerState.pageCount > 0) {
            // Example: with 3 pages, current page 2 gives (2 + 1) % 3 = 0. The pageCount check
            // above keeps this modulo from dividing by zero.
            val next = (pagerState.currentPage + 1) % pagerState.pageCount
            pagerState.animateScrollToPage(
                page = next,
                animationSpec = tween()
            )
        }
    }
}
