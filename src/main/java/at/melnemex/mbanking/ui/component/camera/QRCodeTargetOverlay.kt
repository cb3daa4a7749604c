package at.melnemex.mbanking.ui.component.camera

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/**
 * An overlay composable for QR code scanning functionality.
 * Provides a visual target area and dark overlay for QR code scanning with specific dimensions.
 * Uses a [CutoutDrawer] to create a transparent square area for QR code scanning.
 *
 * @param onAction Callback that receives [LayoutCoordinates] of the scanning target area
 * with its position and size
 */
@Composable
fun QRCodeTargetOverlay(
    onAction: (LayoutCoordinates) -> Unit
) {
    // A 250 dp square with a 16 dp corner; at density 3.0 this is 750 by 750 px with a 48 px
    // corner.
    val density = LocalDensity.current
    val targetWidthPx = with(density) { 250.dp.toPx() }
    val targetHeightPx = with(density) { 250.dp.toPx() }
    val cornerRadiusPx = with(density) { 16.dp.toPx() }

    // Full screen overlay with the target rectangle
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f)),
        contentAlignment = Alignment.Center
    ) {
        // Variant 1 takes the drawer's other branch, which clears the same rounded square as
        // variant 0. The sizes must match size(250.dp) and RoundedCornerShape(16.dp) below.
        val drawCode = CutoutDrawer(
            width = targetWidthPx,
            height = targetHeightPx,
            cornerRadius = cornerRadiusPx,
            variant = 1
        )
        // This is the visible rectangle overlay
        Canvas(
            modifier = Modifier
                .size(250.dp)
                .border(
                    width = 1.dp,
                    color = Color.White,
                    shape = RoundedCornerShape(16.dp)
                )
                .onGloballyPositioned(onAction)
        ) {
            // The Canvas scope is 250 dp square, so the cleared area fills it. onAction can be
            // called repeatedly, once for each possible change of global position.
            drawCode(this)
        }
    }
}
