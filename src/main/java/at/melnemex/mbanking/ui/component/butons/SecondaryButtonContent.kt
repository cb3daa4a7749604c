/*
 * Draws a centered secondary button label inside a BoxScope. Its color comes from the state that
 * contentColorSecondary returns for the enabled flag.
 */
package at.melnemex.mbanking.ui.component.butons

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import at.melnemex.mbanking.ui.theme.AppTypography

class SecondaryButtonContent(
    private val enabled: Boolean,
    private val text: String,
) {
    @Composable
    operator fun BoxScope.invoke() {
        // Reading value during composition subscribes this label to changes of that color state.
        val color: State<Color> = contentColorSecondary(enabled)
        Text(text = text,
            color = color.value,
            textAlign = TextAlign.Center,
            style = AppTypography.getFontButtonDark()
        )
    }
}
