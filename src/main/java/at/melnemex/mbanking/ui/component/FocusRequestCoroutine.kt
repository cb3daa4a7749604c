/*
 * Moves focus by text content. Blank or whitespace-only text requests focus on the requester,
 * while any other text force-clears focus.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester

private suspend fun FocusRequestCoroutine(
    textValue: String,
    focusRequester: FocusRequester,
    focusManager: FocusManager
) {
    if (textValue.isBlank()) {
        focusRequester.requestFocus()
    } else {
        focusManager.clearFocus(true)
    }
}

// EOF
