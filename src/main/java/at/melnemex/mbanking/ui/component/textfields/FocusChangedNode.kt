/*
 * Modifier node that passes a focus event to onFocusChanged only when its state differs from the
 * last one stored. The first event always passes, because the stored state starts as null.
 */
package at.melnemex.mbanking.ui.component.textfields

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusState

class FocusChangedNode(
) : Modifier.Node(), FocusEventModifierNode {

    /**
     * Must be assigned before the node receives its first focus event, or reading this lateinit
     * property throws.
     */
    lateinit var onFocusChanged: (FocusState) -> Unit
    private var focusState: FocusState? = null

    override fun onFocusEvent(focusState: FocusState) {
        if (this.focusState != focusState) {
            this.focusState = focusState
            onFocusChanged(focusState)
        }
    }
}
