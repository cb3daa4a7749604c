package at.melnemex.mbanking.features.securitiesorder.searchsecurity

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class SearchSecurityStateCallback<T>(val state: MutableState<T>, val kind: Int) : (Any) -> Unit {

    // kind 0 stores a text, kind 1 stores a flag, any other kind draws the content while the flag is set
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any) {
        when (kind) {
            // A mismatched input type throws here. The cast to T is unchecked, so a wrong T only
            // fails where the value is read.
            0 -> state.value = (input as String) as T
            1 -> state.value = (input as Boolean) as T
            else -> {
                val scope = input as ContentDrawScope
                // Content stays undrawn while the flag is false. The state must hold a Boolean for
                // this kind.
                if (state.value as Boolean) scope.drawContent()
            }
        }
    }
}
