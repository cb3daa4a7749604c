/*
 * Lays out a row of equal-width outlined buttons, one per string, with one index marked as
 * selected. The selection lives in local state seeded from the selectedIndex argument. Each
 * button's click action receives that state, its own index and onItemSelection. The selected
 * button takes the checked border, fill and text colours from colors and is drawn above its
 * neighbours. Outer segments get rounded start or end corners.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import at.melnemex.mbanking.features.eamoverviewscreen.EamNavigationAction
import at.melnemex.mbanking.ui.shapes.CornerPosition
import at.melnemex.mbanking.ui.shapes.CornerRadiusShape

@Composable
fun SegmentedControl(
    modifier: Modifier,
    items: List<String>,
    selectedIndex: Int,
    enabled: Boolean,
    elevation: Float,
    maxItems: Int,
    colors: SegmentedControlColors,
    onItemSelection: (index: Int) -> Unit
) {

    // Remembered without a key, so it is read from the parameter only on the first composition and
    // then shadows it. Every checked/unchecked colour choice below reads this state.
    val selectedIndex = remember { mutableStateOf(selectedIndex) }
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val padding = PaddingValues(5.dp, 0.dp, 5.dp, 0.dp)
        
        items.forEachIndexed { index, item ->
            val modifier = Modifier
                .fillMaxWidth().weight(1f)
                .zIndex(if (selectedIndex.value == index) 1f else 0f)

            // The first-index check wins over the last-index check. With one item, that single
            // button gets START corners; with three items, the shapes are START, MIDDLE, END.
            val cornerRadiusShape: CornerRadiusShape = if (index == 0) {
                CornerRadiusShape(CornerPosition.START, 10f)
            } else if (index == items.size - 1) {
                CornerRadiusShape(CornerPosition.END, 10f)
            } else {
                CornerRadiusShape(CornerPosition.MIDDLE, 10f)
            }

            val stroke = BorderStroke(
                width = 1.dp,
                color = if (selectedIndex.value == index) {
                    colors.checkedBorderColor
                } else {
                    colors.uncheckedBorderColor
                }
            )


            val itemBackgroundColor = if (selectedIndex.value == index) {
                ButtonDefaults.outlinedButtonColors(
                    containerColor = colors.checkedToggleColor
                )
            } else {
                ButtonDefaults.outlinedButtonColors(
                    containerColor = colors.uncheckedToggleColor
                )
            }

            // Rebuilt only when the index or callback changes. It is handed the shared selection
            // state along with the index and callback, and is used as the button's onClick.
            val action = remember(index, onItemSelection) {
                EamNavigationAction(index, selectedIndex, onItemSelection)
            }

            OutlinedButton(
                modifier = modifier,
                contentPadding = padding,
                onClick = action,
                shape = cornerRadiusShape,
                border = stroke,
                colors = itemBackgroundColor,
                enabled = enabled,

            ) {

                val contentCheckedColor: Color
                val contentUncheckedColor: Color

                contentCheckedColor = colors.checkedTextColor
                contentUncheckedColor = colors.uncheckedTextColor

                // Kept to one line, so long labels are cut to fit the weighted segment width.
                Text(
                    text = item,
                    color = if (selectedIndex.value == index) {
                        contentCheckedColor
                    } else {
                        contentUncheckedColor
                    },
                    style = TextStyle.Default,
                    maxLines = 1,
                )
            }
        }
    }
}
