/*
 * Builds the placement step of a custom layout from rows that are already measured and a y
 * position for each row. rows and yPositions are indexed alike, so they must have the same length.
 * Each row's x offsets are computed with Arrangement.Bottom against totalSize before its items are
 * placed.
 */
package at.melnemex.mbanking.ui.component.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp

import java.util.ArrayList

// Places the items of each row packed towards the end, at the y position computed for that row.
fun FlowRowLayout(
    rows : ArrayList<List<Placeable>>,
    measureScope: MeasureScope,
    spacing: Dp,
    totalSize : Int,
    yPositions : ArrayList<Int>,
) : Placeable.PlacementScope.() -> Unit {
    return {
        rows.forEachIndexed { index, row ->
            val rowSize = row.size
            val rowHorizontalPositions = IntArray(rowSize) { 0 }
            // Each width includes the spacing after it, except the last. For example, widths 80
            // and 60 with 8 px spacing become 88 and 60, and with totalSize 200 the items land at
            // x 52 and 140.
            val rowConstrainedSizes = IntArray(rowSize) {rowIndex ->
                row[rowIndex].width + if (rowIndex < rowSize - 1) {
                    with(measureScope) { spacing.roundToPx() }
                } else 0
            }
            // Arrangement.Bottom's arrange takes no layout direction, so these x offsets are not
            // mirrored in right-to-left layouts.
            with(Arrangement.Bottom) {
                measureScope.arrange(
                    totalSize,
                    rowConstrainedSizes,
                    rowHorizontalPositions
                )
            }
            row.forEachIndexed { i, placeable ->
                placeable.place(rowHorizontalPositions[i], yPositions[index])
            }
        }
    }
}
