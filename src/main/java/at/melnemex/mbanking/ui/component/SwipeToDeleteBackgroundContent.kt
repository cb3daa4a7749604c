/*
 * Draws the background revealed behind a swipe-to-dismiss row. It is a full-size padded box
 * holding an icon, by default a delete icon at the center end. While the dismiss state's target is
 * Settled, the box is white and the icon is drawn at 75 percent. For any other target, both
 * animate to red and full size.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SwipeToDeleteBackgroundContent(
    vector: ImageVector = Icons.Default.Delete,
    alignment: Alignment = Alignment.CenterEnd,
    dismissState: SwipeToDismissBoxState,
) {
    // The colour follows targetValue, not the current offset, so it turns red as soon as releasing
    // the swipe would dismiss the row.
    val color by animateColorAsState(
        if (dismissState.targetValue == SwipeToDismissBoxValue.Settled) Color.White
        else Color.Red, label = "SwipeToDismiss"
    )
    val scale by animateFloatAsState(
        if (dismissState.targetValue == SwipeToDismissBoxValue.Settled) 0.75f else 1f, label = ""
    )

    // The 20 dp horizontal padding keeps the icon away from the row's edge at either alignment.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color)
            .padding(horizontal = 20.dp),
        contentAlignment = alignment
    ) {
        Icon(
            imageVector = vector,
            contentDescription = "Delete Icon",
            modifier = Modifier.scale(scale)
        )
    }
}
