/*
 * Draws a secondary button's label inside a Box, with optional icons at its start and end edges.
 * The iconPosition state decides which icon slots are drawn and how the text is padded and shifted
 * to clear them. The icons and the text both take their color from contentColorSecondary for the
 * enabled flag, and each icon lambda receives that color so it can tint itself.
 */
package at.melnemex.mbanking.ui.component.butons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import at.melnemex.mbanking.ui.theme.AppTypography

class SecondaryIconButtonContent(
    private val enabled: Boolean,
    private val text: String,
    private val iconPosition: State<ButtonAlignment>,
    private val leftIcon: (@Composable (Color) -> Unit)?,
    private val rightIcon: (@Composable (Color) -> Unit)?
) {

    @Composable
    operator fun BoxScope.invoke() {
        // LEFT and BOTH draw the left icon pinned to the start edge. In those cases leftIcon must
        // be non-null, or the !! throws.
        if (iconPosition.value == ButtonAlignment.LEFT || iconPosition.value == ButtonAlignment.BOTH) {
            Box(modifier = Modifier.align(Alignment.CenterStart)) {
                leftIcon!!(contentColorSecondary(enabled).value)
            }
        }

        // For BOTH the text is padded 24dp on each side, so it clears both icons.
        val modifier = rememberUpdatedState(
            when (iconPosition.value) {
                ButtonAlignment.BOTH -> {
                    Modifier.padding(PaddingValues(horizontal = 24.dp))
                }

                // The text starts 32dp in and then shifts 16dp back, so its start lands 16dp from
                // the edge. It fills 95% of the remaining width.
                ButtonAlignment.LEFT -> {
                    Modifier.padding(start = 32.dp)
                        .offset((-16).dp)
                        .fillMaxWidth(0.95f)
                }

                // This mirrors LEFT: 32dp of end padding, then a 16dp shift toward the end.
                ButtonAlignment.RIGHT -> {
                    Modifier.padding(end = 32.dp)
                        .offset(16.dp)
                        .fillMaxWidth(0.95f)
                }
            }
        )

        Text(
            text = text,
            modifier = modifier.value,
            color = contentColorSecondary(enabled).value,
            textAlign = TextAlign.Center,
            style = AppTypography.getFontButtonDark()
        )
        // RIGHT and BOTH draw the right icon at the end edge. In those cases rightIcon must be
        // non-null for the !! to pass.
        if (iconPosition.value == ButtonAlignment.RIGHT || iconPosition.value == ButtonAlignment.BOTH) {
            Box(modifier = Modifier.align(Alignment.CenterEnd)) {
                rightIcon!!(contentColorSecondary(enabled).value)
            }
        }
    }
}
