/*
 * Moves focus to the field when its text is blank; otherwise it force-clears focus, from a
 * suspending caller.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester

suspend fun FocusOnEmptyTextEffect(
    text: String,
    focusRequester: FocusRequester,
    focusManager: FocusManager
) {
    if (text.isBlank()) {
        focusRequester.requestFocus()
    } else {
        focusManager.clearFocus(force = true)
    }
}
