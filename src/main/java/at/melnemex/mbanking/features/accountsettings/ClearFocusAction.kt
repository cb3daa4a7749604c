/*
 * Implements a keyboard action that takes focus away from the current field when the IME action
 * fires. The variant number picks the behaviour once, at construction.
 */
package at.melnemex.mbanking.features.accountsettings

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.ImeAction

// Keyboard action; [variant] selects whether the default "Done" action runs before the focus is cleared.
class ClearFocusAction(
    private val focusManager: FocusManager,
    private val variant: Int
) : (KeyboardActionScope) -> Unit {
    override fun invoke(actionScope: KeyboardActionScope) {
        // Variants 0 and 1 only clear focus. Variant 2 and any other value first run the default
        // Done handling and then clear focus; for example, variant 7 behaves like 2.
        when (variant) {
            0 -> {
                focusManager.clearFocus()
            }
            1 -> {
                focusManager.clearFocus()
            }
            2 -> {
                actionScope.defaultKeyboardAction(ImeAction.Done)
                focusManager.clearFocus()
            }
            else -> {
                actionScope.defaultKeyboardAction(ImeAction.Done)
                focusManager.clearFocus()
            }
        }
    }

}
