/*
 * Lays out two strings in one full-width row, the left at the start and the right aligned to the
 * end, and weightRight chooses which text takes the leftover width.
 */
package at.melnemex.mbanking.ui.component.textfields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import at.melnemex.mbanking.ui.theme.AppTypography

@Composable
fun RowTwoTexts(
    modifier: Modifier = Modifier,
    leftText: String,
    rightText: String,
    leftStyle: TextStyle = AppTypography.getFontContentLight(),
    rightStyle: TextStyle = AppTypography.getFontContentLight(),
    weightRight: Boolean = false
) {
    // The caller's modifier is chained after fillMaxWidth rather than replacing it.
    Row(
        modifier = Modifier.fillMaxWidth().then(modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = leftText,
            modifier = if (!weightRight) {
                // By default the left text gets all the width the right text does not need, so a
                // long left text wraps instead of pushing the right one out.
                Modifier.weight(1f)
            } else {
                Modifier.padding(end = 8.dp)
            },
            style = leftStyle
        )
        Text(
            text = rightText,
            modifier = if (!weightRight) {
                Modifier.padding(horizontal = 8.dp)
            } else {
                // With weightRight the roles swap, and the right text fills the rest while staying
                // end-aligned.
                Modifier
                    .weight(1f)
                    .padding(end = 8.dp)
            },
            style = rightStyle,
            textAlign = TextAlign.End
        )
    }
}
