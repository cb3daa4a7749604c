package at.melnemex.mbanking.ui.component.camera

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A debug overlay that outlines a camera scanner capture area with a red border.
 * This overlay is only visible when [visible] is true.
 *
 * @param visible Controls the visibility of the debug overlay
 * @param x The x-coordinate of the capture area
 * @param y The y-coordinate of the capture area
 * @param width The width of the capture area
 * @param height The height of the capture area
 */
@Composable
fun CameraScannerDebugOverlay(
    visible: Boolean,
    x: Dp,
    y: Dp,
    width: Dp,
    height: Dp
) {
    // When visible is false nothing is composed, so the overlay takes no space and draws nothing.
    if (visible) {
        // The offset only shifts where the box is drawn; its parent still lays it out as if it sat
        // at its origin.
        Box(
            modifier = Modifier
                .offset(x = x, y = y)
                .width(width)
                .height(height)
                .border(2.dp, Color.Red)
        )
    }
}
