/*
 * Focus callback that reports each loss of focus once. Gaining focus sets the shared focused flag,
 * and losing focus while the flag is set clears it and calls onFocusLost.
 */
package at.melnemex.mbanking.ui.component.textfields

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusLossHandler(
    private val onFocusLost: () -> Unit,
    private val focused: MutableState<Boolean>,
    private val mode: Int, // every mode handles focus the same way
): (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        if (focusState.hasFocus) {
            focused.value = true
        }

        // A loss without an earlier gain, such as the first unfocused event, leaves the flag false
        // and calls nothing.
        if (!focusState.hasFocus && focused.value) {
            focused.value = false
            onFocusLost()
        }
    }
}
