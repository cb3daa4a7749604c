package at.melnemex.mbanking.ui.component.camera

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * A utility function type that draws a rounded rectangle cutout on the canvas.
 * Both variants clear a rounded rectangle of the given size using [DrawScope.drawRoundRect]
 * with [BlendMode.Clear].
 *
 * @property width The width of the cutout in pixels
 * @property height The height of the cutout in pixels
 * @property cornerRadius The corner radius of the rounded rectangle in pixels
 * @property variant Selects the drawing branch (0 or any other value)
 */
internal class CutoutDrawer(
    private val width: Float,
    private val height: Float,
    private val cornerRadius: Float,
    private val variant: Int
) : (DrawScope) -> Unit {
    /**
     * Draws from Offset.Zero in the receiving scope's own coordinates, so that scope must be width
     * by height for the cutout to fill it.
     */
    override fun invoke(scope: DrawScope) {
        // Both branches clear the same shape, since CornerRadius(r) equals CornerRadius(r, r).
        // BlendMode.Clear removes the pixels under the rectangle whatever the color, so
        // Color.Transparent only fills the required parameter.
        when (variant) {
            0 -> {
                scope.drawRoundRect(
                    color = Color.Transparent,
                    topLeft = Offset.Zero,
                    size = Size(width, height),
                    cornerRadius = CornerRadius(cornerRadius),
                    blendMode = BlendMode.Clear
                )
            }

            else -> {
                scope.drawRoundRect(
                    color = Color.Transparent,
                    topLeft = Offset.Zero,
                    size = Size(width, height),
                    cornerRadius = CornerRadius(cornerRadius, cornerRadius),
                    blendMode = BlendMode.Clear
                )
            }
        }
    }
}
