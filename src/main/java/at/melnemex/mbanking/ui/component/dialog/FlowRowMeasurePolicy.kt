/*
 * Lays out children from left to right and wraps them onto new lines, like a flow row. The measure
 * pass measures each child once with the incoming constraints and collects the children into
 * lines. Whenever a line is closed it calls flushLine, which records the line and its starting y.
 * Horizontal spacing goes only between items on the same line, and vertical spacing only between
 * lines. The collected lines and y positions are then passed to FlowRowLayout, which places the
 * children.
 */
package at.melnemex.mbanking.ui.component.dialog

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

/**
 * @param mainAxisSpacing Horizontal spacing between items in the same line.
 * @param crossAxisSpacing Vertical spacing between different lines.
 */
class FlowRowMeasurePolicy(
    val mainAxisSpacing: Dp,
    val crossAxisSpacing: Dp,
) : MeasurePolicy {
    /**
     * Each child gets the parent's constraints unchanged, so no child is measured wider than
     * maxWidth. The reported size is the widest line and the bottom of the last line, each raised
     * to the minimum constraints.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val lines = mutableListOf<List<Placeable>>()
        val lineHeights = mutableListOf<Int>()
        val linePositions = mutableListOf<Int>()

        var maxLineWidth = 0
        var currentY = 0
        val currentLine = mutableListOf<Placeable>()
        var currentLineWidth = 0
        var currentLineHeight = 0

        measurables.forEach { measurable ->
            val placeable = measurable.measure(constraints)
            // A line breaks only when it already holds an item, so this check never leaves an
            // empty line behind. Example: with maxWidth 100, spacing 8 px and items 40 px wide,
            // the second item gives 40 + 8 + 40 = 88 and stays, while the third would give 136 and
            // starts a new line.
            if (
                currentLine.isNotEmpty() &&
                currentLineWidth + mainAxisSpacing.roundToPx() + placeable.width >
                constraints.maxWidth
            ) {
                currentY = flushLine(
                    lines = lines,
                    measureScope = this,
                    crossAxisSpacing = crossAxisSpacing,
                    currentLine = currentLine,
                    lineHeights = lineHeights,
                    currentLineMaxHeight = currentLineHeight,
                    linePositions = linePositions,
                    currentY = currentY,
                )
                // flushLine returned the line's top, and adding the line's height moves currentY
                // to its bottom. The next flush offsets that bottom by the cross-axis spacing.
                currentY += currentLineHeight
                maxLineWidth = maxOf(maxLineWidth, currentLineWidth)
                currentLine.clear()
                currentLineWidth = 0
                currentLineHeight = 0
            }

            // Spacing is added before every item except the first in a line, so a line's width
            // never includes trailing spacing.
            if (currentLine.isNotEmpty()) {
                currentLineWidth += mainAxisSpacing.roundToPx()
            }
            currentLine.add(placeable)
            currentLineWidth += placeable.width
            currentLineHeight = maxOf(currentLineHeight, placeable.height)
        }

        // The last line is never closed inside the loop, so it is flushed here. With no children
        // nothing is flushed, and the size falls back to the minimum constraints.
        if (currentLine.isNotEmpty()) {
            currentY = flushLine(
                lines = lines,
                measureScope = this,
                crossAxisSpacing = crossAxisSpacing,
                currentLine = currentLine,
                lineHeights = lineHeights,
                currentLineMaxHeight = currentLineHeight,
                linePositions = linePositions,
                currentY = currentY,
            )
            currentY += currentLineHeight
            maxLineWidth = maxOf(maxLineWidth, currentLineWidth)
        }

        val width = maxOf(maxLineWidth, constraints.minWidth)
        val height = maxOf(currentY, constraints.minHeight)

        // The lists are copied before they are passed, so the placing code sees the lines as they
        // were at the end of measuring.
        return layout(width, height) {
            FlowRowLayout(
                rows = ArrayList(lines),
                measureScope = this@measure,
                spacing = mainAxisSpacing,
                totalSize = width,
                yPositions = ArrayList(linePositions),
            ).invoke(this)
        }
    }

    companion object {
        /** Stores the finished line and returns the y position at which it starts. */
        private fun flushLine(
            lines: MutableList<List<Placeable>>,
            measureScope: MeasureScope,
            crossAxisSpacing: Dp,
            currentLine: MutableList<Placeable>,
            lineHeights: MutableList<Int>,
            currentLineMaxHeight: Int,
            linePositions: MutableList<Int>,
            currentY: Int,
        ): Int {
            // Only lines after the first are pushed down by the cross-axis spacing. Example: line
            // heights of 20 px and spacing of 4 px give line tops of 0 and 24 and a total height
            // of 44.
            val lineY = if (lines.isNotEmpty()) {
                currentY + measureScope.run { crossAxisSpacing.roundToPx() }
            } else {
                currentY
            }
            lines.add(currentLine.toList())
            lineHeights.add(currentLineMaxHeight)
            linePositions.add(lineY)
            return lineY
        }
    }
}
