/*
 * Draws a drop-down field's label inside a caller's Box, plus an optional trailing slot that is
 * shown only for multi-line labels. Callers invoke the object with the BoxScope, which lets the
 * trailing slot align itself to the box.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import at.melnemex.mbanking.ui.theme.getFontContentDark

class DropDownLayoutContent(
    val enabled: Boolean,
    val lineCount: Int,
    val text: String,
    val trailingContent: (@Composable (contentColor: Color) -> Unit)?
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        // When the label has more than one line, the text keeps 26 dp clear at its end, where the
        // trailing content is placed. A single line just wraps its content.
        val textMod =
            if (lineCount > 1) {
                Modifier.padding(end = 26.dp)
            } else
                Modifier.wrapContentSize()
        Text(text = text, modifier = textMod,
            color = contentColor(enabled = enabled, lineCount = lineCount).value,
            textAlign = TextAlign.Start,
            style = getFontContentDark()
        )
        // If lineCount is 1 or less, or trailingContent is null, only the text is drawn.
        if (lineCount > 1)
            trailingContent?.let {
                // Trailing content is pinned to the end of the surrounding box
                Box(modifier = with(scope) { Modifier.align(Alignment.CenterEnd) }) {
                    it(contentColor(enabled = enabled, lineCount = lineCount).value)
                }
            }
    }
}
