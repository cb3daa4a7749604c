/*
 * Builds a rectangular outline whose left corners, right corners or no corners are rounded,
 * depending on corner. The shape draws its path in pixel coordinates from the given size. radius
 * is used as pixels and is not limited by the size.
 */
package at.melnemex.mbanking.ui.shapes

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class CornerRadiusShape(val corner: CornerPosition, val radius: Float) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        return Path()
            .apply {
                when (corner) {
                    CornerPosition.START -> {
                        moveTo(size.width, 0f)
                        lineTo(radius, 0f)
                        // The first control point sits on the current point and the second on the
                        // square corner, so the curve bends toward the corner. For example, with a
                        // 100 by 40 size and radius 16, the top runs from x 100 to 16, curves to
                        // (0, 16), runs down to (0, 24), then curves to (16, 40).
                        cubicTo(radius, 0f, 0f, 0f, 0f, radius)
                        lineTo(0f, size.height - radius)
                        cubicTo(0f, size.height - radius, 0f, size.height, radius, size.height)
                        lineTo(size.width, size.height)
                        moveTo(0f, size.height)
                    }

                    // Square corners on all sides; radius is not used.
                    CornerPosition.MIDDLE -> {
                        moveTo(size.width, 0f)
                        lineTo(0f, 0f)
                        lineTo(0f, size.height)
                        lineTo(size.width, size.height)
                        moveTo(0f, size.height)
                    }

                    // Mirrors START across the width, rounding the top-right and bottom-right
                    // corners instead.
                    CornerPosition.END -> {
                        moveTo(0f, 0f)
                        lineTo(size.width - radius, 0f)
                        cubicTo(size.width - radius, 0f, size.width, 0f, size.width, radius)
                        lineTo(size.width, size.height - radius)
                        cubicTo(
                            size.width,
                            size.height - radius,
                            size.width,
                            size.height,
                            size.width - radius,
                            size.height
                        )
                        lineTo(0f, size.height)
                        close()
                    }
                }
            }
            .let {
                Outline.Generic(it)
            }
    }
}
