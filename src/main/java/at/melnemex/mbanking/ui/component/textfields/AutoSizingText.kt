/*
 * Shows a single line of text and shrinks its font by SCALE_DOWN after every layout that
 * overflows, until the text fits. Drawing stays suppressed until the first layout that fits, so
 * the oversized steps are never shown. Once ready is set, later layouts no longer change the
 * style.
 */
package at.melnemex.mbanking.ui.component.textfields

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent

/** The factor the font size shrinks by after each layout that overflows. */
private const val SCALE_DOWN = 0.9f

@Composable
fun AutoSizingText(
    modifier: Modifier,
    option: AutoSizingTextOption,
) {
    val state = remember {
        mutableStateOf(option.style)
    }
    val enableReading = remember {
        mutableStateOf(false)
    }
    val ready = remember {
        mutableStateOf(false)
    }
    Text(
        text = option.text.invoke(),
        modifier = modifier
            .drawWithContent {
                // Skipping drawContent hides the text while it is still being resized, but the
                // text still takes up layout space.
                if (enableReading.value) {
                    drawContent()
                }
            },
        softWrap = false,
        style = state.value,
        onTextLayout = {
            if (ready.value) {
                return@Text
            }
            if (it.didOverflowHeight || it.didOverflowWidth) {
                // Changing the style triggers a new layout and another onTextLayout call. Example:
                // 16 sp shrinks to 14.4 sp, then to 12.96 sp.
                state.value = state.value.copy(
                    fontSize = state.value.fontSize * SCALE_DOWN,
                )
            } else {
                enableReading.value = true
                ready.value = true
            }
        },
    )
}
