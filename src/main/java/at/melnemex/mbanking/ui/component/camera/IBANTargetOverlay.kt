package at.melnemex.mbanking.ui.component.camera

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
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
 * An overlay composable designed for IBAN scanning through camera.
 * Displays a semi-transparent overlay with a cutout target area for IBAN scanning.
 * The target area is a rounded rectangle of 250 by 50 dp.
 *
 * @param onAction Callback invoked with [LayoutCoordinates] of the transparent target area,
 * providing position and size information for the scanning region
 */
@Composable
fun IBANTargetOverlay(
    onAction: (LayoutCoordinates) -> Unit
) {
    // Pixel sizes come from the current density so the cutout matches the 250 by 50 dp Canvas; at
    // density 2.0 that is 500 by 100 px with an 8 px corner.
    val density = LocalDensity.current
    val targetWidthPx = with(density) { 250.dp.toPx() }
    val targetHeightPx = with(density) { 50.dp.toPx() }
    val cornerRadiusPx = with(density) { 4.dp.toPx() }

    // Full screen overlay with transparent cutout
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f)),
        contentAlignment = Alignment.Center
    ) {
        // These values must stay equal to the Canvas width, height and RoundedCornerShape below,
        // or the cleared area and the white border drift apart.
        val drawCode = CutoutDrawer(
            width = targetWidthPx,
            height = targetHeightPx,
            cornerRadius = cornerRadiusPx,
            variant = 0
        )
        // Target rectangle for IBAN scanning
        Canvas(
            modifier = Modifier
                .width(250.dp)
                .height(50.dp)
                .border(
                    width = 1.dp,
                    color = Color.White,
                    shape = RoundedCornerShape(4.dp)
                )
                .onGloballyPositioned(onAction)
        ) {
            // This is the Canvas scope, sized 250 by 50 dp. onAction receives the Canvas
            // coordinates whenever its global position may have changed, so it can run more than
            // once.
            drawCode(this)
        }
    }
}
