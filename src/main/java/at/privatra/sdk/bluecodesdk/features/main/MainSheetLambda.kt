package at.privatra.sdk.bluecodesdk.features.main

import com.mikepenz.fastadapter.expandable.b_2
import com.mikepenz.materialdrawer.model.c_2

// Variant 0 sets the bottom sheet peek height; any other variant toggles the expandable item at the given position.
internal class MainSheetLambda(
    private val target: Any,
    private val offset: Int,
    private val variant: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                val fragment = target as MainFragment
                fragment.bottomSheetBehavior?.apply {
                    // For example, a value of 900 with an offset of 120 gives a peek height of
                    // 780.
                    peekHeight = (value as Number).toInt() - offset
                }
                // Runs even when bottomSheetBehavior is null.
                fragment.updateVasHeightByState()
                return Unit
            }
            else -> {
                val expandableItem = value as c_2
                val extension = target as b_2<*>
                val notify = extension.b
                val fastAdapter = extension.c
                val position = offset
                // Nothing happens when the entry at position is not a c_2.
                val item = (fastAdapter.e(position) as? c_2) ?: return Unit
                // Exactly one of j or k runs, chosen by the item's f.
                if (item.f) {
                    extension.j(position, notify)
                    return Unit
                }
                extension.k(position, notify)
            }
        }
    }
}
