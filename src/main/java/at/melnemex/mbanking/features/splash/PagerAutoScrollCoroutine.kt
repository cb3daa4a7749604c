/*
 * Waits while the current news slide is shown, then launches one page advance in the scope given
 * to the constructor, so each invoke moves the pager at most one page.
 */
package at.melnemex.mbanking.features.splash

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
internal class PagerAutoScrollCoroutine(
    private val pagerState: PagerState,
    private val uiState: SplashScreenUiState,
    private val scope: CoroutineScope,
) {

    suspend operator fun invoke() {
        val s = pagerState.currentPage
        val total = uiState.newsArticles.size
        // With no articles it returns before waiting, so nothing scrolls.
        if (uiState.newsArticles.isEmpty()) return
        delay(7_000) // how long each slide stays
        // Launched rather than awaited: invoke returns once the delay ends, and the animation
        // continues in the constructor's scope and stops if that scope is cancelled.
        scope.launch {
            PagerAdvanceCoroutine(pagerState).run(this)

        }

    }
}
