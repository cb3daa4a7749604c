package at.melnemex.mbanking.ui.component

import androidx.compose.ui.graphics.Color

/**
 * The colors of a segmented control's segments. The parameters pair each checked color with its
 * unchecked one, so match arguments by name when calling.
 */
data class SegmentedControlColors(
    val checkedTextColor: Color,
    val uncheckedTextColor: Color,
    val checkedBorderColor: Color,
    val uncheckedBorderColor: Color,
    val checkedToggleColor: Color,
    val uncheckedToggleColor: Color,
)
