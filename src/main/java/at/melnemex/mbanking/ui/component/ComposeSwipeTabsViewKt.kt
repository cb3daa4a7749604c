/*
 * Shows a full-size horizontal pager in which every page is built by SwipeTabsPagerContent from
 * the same header and body lambdas. Width and indicator values come from the screen width and
 * initialFraction, are stored once as remembered mutable states, and the same state objects are
 * handed to every page.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

@Composable
fun ComposeSwipeTabsView(
    pagerState: PagerState,
    getTabHeaderContent: @Composable () -> Unit,
    getTabBodyContent: @Composable () -> Unit,
    initialFraction: Float = 0.8f
) {
    var configuration = LocalConfiguration.current
    // Holds the screen width in dp as a plain float, so a 400 dp screen gives 400f; remember
    // without keys keeps this first value even if the configuration later changes.
    val pageWidthFraction = remember { mutableFloatStateOf(configuration.screenWidthDp.dp.value) }
    // With 400f and the default initialFraction of 0.8, this rounds to 320.
    val indicatorWidth = remember { mutableIntStateOf((pageWidthFraction.floatValue * initialFraction).roundToInt()) }
    val indicatorSpacingFactor = remember { mutableFloatStateOf(1f - initialFraction) }
    // One page beyond the viewport on each side is composed ahead of time, so a neighbouring page
    // is already laid out when it is swiped in.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize(),
        beyondViewportPageCount = 1,
        pageContent = { page ->
            SwipeTabsPagerContent(
                pagerState = pagerState,
                tabWidth = pageWidthFraction,
                indicatorWidth = indicatorSpacingFactor,
                strokeWidth = indicatorWidth,
                item1 = { getTabHeaderContent() },
                item2 = { getTabBodyContent() },
                page = page
            )
        }
    )
}
