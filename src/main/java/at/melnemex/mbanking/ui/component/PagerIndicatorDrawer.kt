/*
 * Draws a pager indicator as one rounded rectangle whose right edge moves into the next slot
 * during the first half of a swipe, with the left edge following in the second half. The current
 * pager state is read every time the draw function is invoked.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import kotlin.math.max
import kotlin.math.min

@OptIn(ExperimentalFoundationApi::class)
class PagerIndicatorDrawer(
    private val WIDTH_STROKE: Dp,
    private val pagerState: PagerState,
    private val indicatorColor: Color
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val gap = WIDTH_STROKE
        // Distance from the start of one slot to the next: the drawing width plus the gap rounded
        // to whole pixels.
        val descent = drawScope.size.width + with(drawScope) { gap.roundToPx() }
        val pageOffset =
            pagerState.currentPageOffsetFraction +
                    pagerState.currentPage
        // Stretch factor of the indicator within the current page transition (0..2)
        val stretch = pageOffset % 1f * 2
        val pageStart = pageOffset.toInt() * descent
        // Example with slot distance d: at offset 2.25 the stretch is 0.5, so left = 2d and right
        // = 2.5d plus the width; at 2.75 the stretch is 1.5, so left = 2.5d and right = 3d plus
        // the width.
        val roundRect = RoundRect(
            left = max(0f, stretch - 1f) * descent + pageStart,
            top = 0f,
            right = min(1f, stretch) * descent + (drawScope.size.width + pageStart),
            bottom = drawScope.size.height,
            CornerRadius(50f)
        )
        val path = Path()
        path.addRoundRect(roundRect);

        drawScope.drawPath(
            path,
            color = indicatorColor
        )
    }
}
