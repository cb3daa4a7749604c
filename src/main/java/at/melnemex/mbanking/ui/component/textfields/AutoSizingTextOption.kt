/*
 * Holds a text supplier paired with the style used to draw it.
 */
package at.melnemex.mbanking.ui.component.textfields

import androidx.compose.ui.text.TextStyle

data class AutoSizingTextOption(
    val text: () -> String,
    val style: TextStyle,
)
