/*
 * Lays out one pager page as a column with two parts. The top part is a fixed-width box holding
 * item1, which slides sideways as the pager is swiped. Below it, a box filling the remaining space
 * holds item2. The position read through PagerCurrentPage starts a short animation of the offset
 * relative to this page, and the two width states scale that offset into the slide distance. Both
 * slots receive the page index.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import at.melnemex.mbanking.features.depot.PagerCurrentPage

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SwipeTabsPagerContent(
    pagerState: PagerState,
    tabWidth: MutableFloatState,
    indicatorWidth: MutableFloatState,
    strokeWidth: MutableIntState,
    item1: @Composable BoxScope.(item: Int) -> Unit,
    item2: @Composable BoxWithConstraintsScope.(item: Int) -> Unit,
    page: Int
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Derived state recomposes only when the computed position changes, and the remember key
        // rebuilds it for a different PagerState.
        val pagerPosition by
        remember(pagerState) {
            derivedStateOf { PagerCurrentPage(pagerState, 1).invoke() as Float }
        }
        // Remembered so each new animation starts from the last reached offset rather than from
        // zero.
        val animatableOffset = remember { Animatable(0f) }
        // Keyed on the position, so every change cancels the running animation and starts one
        // toward the new target.
        LaunchedEffect(pagerPosition) {
            // For example, position 2.5 on page 2 gives 0.5, and position 1.5 gives -0.5.
            val targetOffset = pagerPosition - page.toFloat()
            animatableOffset.animateTo(
                targetValue = targetOffset,
                animationSpec = tween(
                    durationMillis = 10,
                    easing = LinearEasing
                )
            )
        }
        // Shadows the parameter of the same name; offset 0.5, tabWidth 100 and indicatorWidth 0.5
        // give 25 dp.
        val indicatorWidth: Dp = ((animatableOffset.value * tabWidth.floatValue) * indicatorWidth.floatValue).dp
        // The offset comes after the padding, so the padded box moves as a whole; absoluteOffset
        // does not mirror in right-to-left layouts.
        Box(
            modifier =
                Modifier
                    .width(strokeWidth.intValue.dp)
                    .wrapContentHeight()
                    .padding(horizontal = 8.dp, vertical = 16.dp)
                    .absoluteOffset(
                        x = indicatorWidth,
                        y = 0.dp
                    ),
            contentAlignment = Alignment.Center
        ) {
            item1(page)
        }
        // Fills the space the column leaves below the sliding box.
        BoxWithConstraints(
            modifier = Modifier.fillMaxSize()
        ) {
            item2(page)
        }
    }
}
