/*
 * A modifier element that creates a FocusChangedNode and keeps the node's onFocusChanged callback
 * in step with its own.
 */
package at.melnemex.mbanking.ui.component.textfields

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal class FocusChangedElement(
    val onFocusChanged: (FocusState) -> Unit,
) : ModifierNodeElement<FocusChangedNode>() {
    override fun create(): FocusChangedNode = FocusChangedNode().also { it.onFocusChanged = onFocusChanged }

    /**
     * When Compose reuses an existing node, only the callback is swapped, so the node keeps the
     * rest of its state.
     */
    override fun update(node: FocusChangedNode) {
        node.onFocusChanged = onFocusChanged
    }

    /**
     * Equality depends on the callback alone. A new lambda instance that is not equal makes the
     * elements differ, which leads Compose to call update.
     */
    override fun equals(other: Any?) = (other is FocusChangedElement) && (onFocusChanged == other.onFocusChanged)

    override fun hashCode() = onFocusChanged.hashCode()

    override fun toString() = "FocusChangedElement(onFocusChanged=$onFocusChanged)"

    override fun InspectorInfo.inspectableProperties() {
        name = "onFocusChanged"
        properties["onFocusChanged"] = onFocusChanged
    }
}
