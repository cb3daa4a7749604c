/*
 * Renders one label of a segmented control, colored by comparing its index with the shared
 * selected index. Reading the MutableState value here makes the text recompose when the selection
 * changes.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import at.melnemex.mbanking.ui.theme.getExtendedTheme

class SegmentedControlButtonLambda(
    val selectedIndex: MutableState<Int>,
    val index: Int,
    val colors: SegmentedControlColors,
    val label: String
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        MaterialTheme.getExtendedTheme()
        Text(
            text = label,
            color = if (selectedIndex.value == index) {
                colors.checkedTextColor
            } else {
                colors.uncheckedTextColor
            },
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

    }
}

// EOF
