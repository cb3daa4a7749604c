package at.melnemex.mbanking.ui.component

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import at.melnemex.mbanking.R
import at.melnemex.mbanking.ui.theme.getExtendedTheme

/**
 * The small indicators at the end of list rows and buttons: the arrow that marks an item leading
 * somewhere, and the vertical divider between the parts of a tile.
 */
object LoadingIndicators {

    /** The right arrow of a row that opens another screen. */
    @Composable
    fun Indicator(
        modifier: Modifier = Modifier,
        color: Color = MaterialTheme.getExtendedTheme().iconTint(),
        size: Dp = 24.dp,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.icon_arrow_right),
            contentDescription = null,
            modifier = modifier.size(size),
            tint = color,
        )
    }

    /** The arrow of a row that navigates on, in the given color. */
    @Composable
    fun NavigationArrowIcon(color: Color) {
        Indicator(color = color)
    }

    /** A smaller arrow. */
    @Composable
    fun small(modifier: Modifier = Modifier) {
        Indicator(modifier = modifier, size = 16.dp)
    }

    /** A vertical line between two parts of a row. */
    @Composable
    fun dividerVertical(color: Color) {
        VerticalDivider(color = color, thickness = MaterialTheme.getExtendedTheme().dividerThickness)
    }
}
