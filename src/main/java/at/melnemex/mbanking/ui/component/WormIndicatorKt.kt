/*
 * Stacks a pager-driven marker on top of a row of outlined circles. The outer Box places both
 * children at its start edge, centred vertically. The first child is the row of count hollow rings
 * spaced by spacing. The second is a single dot-sized box whose background PagerIndicatorDrawer
 * paints from the pager state and colour, with spacing passed as WIDTH_STROKE.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun WormIndicator(
    count: Int,
    pagerState: PagerState,
    modifier: Modifier,
    dotSize: Dp,
    spacing: Dp,
    color: Color
) {

    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart
    ) {

        // wrapContentSize keeps the row only as wide as its dots, so 3 dots of 10 dp with 6 dp
        // spacing give 3*10 + 2*6 = 42 dp.
        Row(
            modifier = Modifier.wrapContentSize(),
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The transparent fill leaves only the 1 dp border visible, so each dot appears as a
            // ring.
            repeat(count) {
                Box(
                    modifier = Modifier
                        .size(dotSize)
                        .background(
                            color = Color.Transparent,
                            shape = CircleShape
                        )
                        .border(
                            width = 1.dp,
                            color = color,
                            shape = CircleShape
                        )
                )
            }
        }

        // drawBehind comes first in the chain, so the drawer paints a dotSize square underneath
        // this box's own 1 dp ring.
        Box(
            modifier = Modifier
                .drawBehind(
                    PagerIndicatorDrawer(
                        WIDTH_STROKE = spacing,
                        pagerState = pagerState,
                        indicatorColor = color
                    )
                )
                .size(dotSize)
                .border(width = 1.dp, color = color, shape = CircleShape)
        )
    }
}
