/*
 * Holds a primary button's label and filled flag and draws the label, centered, as the content of
 * a Box. Callers invoke it inside a BoxScope, where the operator invoke picks the text color from
 * the extended theme.
 */
package at.melnemex.mbanking.ui.component.butons

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.text.style.TextAlign
import at.melnemex.mbanking.ui.theme.AppTypography
import at.melnemex.mbanking.ui.theme.getExtendedTheme

class PrimaryButtonContent(
    private val filled: Boolean,
    private val text: String,
) {
    @Composable
    operator fun BoxScope.invoke() {
        // Filled buttons use the primary content color, and unfilled ones use the unfilled
        // variant.
        val color by rememberUpdatedState(
            if (filled) MaterialTheme.getExtendedTheme().primaryContentColor() else MaterialTheme.getExtendedTheme().primaryContentColorUnfilled()
        )
        Text(
            text = text,
            color = color,
            textAlign = TextAlign.Center,
            style = AppTypography.getFontButtonDark()
        )
    }
}
