/*
 * Draws a row of count dots centred across the full width on the theme background, with the dot at
 * the 1-based position selected in the active colour. The rest use the inactive colour.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import at.melnemex.mbanking.ui.theme.extendedTheme

@Composable
fun IndicatorWormCustom(modifier: Modifier = Modifier, count: Int, selected: Int) {
    // The caller's modifier is chained after the theme background, padding and fillMaxWidth, so it
    // applies inside the padded area.
    Row(
        modifier = Modifier
            .background(MaterialTheme.extendedTheme.backgroundColor)
            .padding(MaterialTheme.extendedTheme.spacing.indicatorPadding)
            .fillMaxWidth()
            .then(modifier),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        repeat(count) { index ->
            val color = if ((selected - 1) == index) {
                MaterialTheme.extendedTheme.activeIndicatorColor
            } else {
                MaterialTheme.extendedTheme.inactiveIndicatorColor
            }

            // Padding comes before the background, so each 12 dp circle sits in a 20 dp slot,
            // leaving 8 dp between neighbouring dots.
            Box(
                modifier = Modifier
                    .padding(4.dp)
                    .background(color, shape = CircleShape)
                    .size(12.dp)
            )
        }
    }
}
