/*
 * Turns each flow emission into one action on the bottom sheet fragment, chosen by the kind fixed
 * at construction.
 */
package at.privatra.sdk.bluecodesdk.features.bottomsheet

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

/**
 * kind 0: navigate back, kind 1: dismiss, any other kind: toolbar visibility.
 */
class BottomSheetEventCollector(
    private val fragment: BottomSheetFragmentImpl,
    private val kind: Int
) : FlowCollector<Any?> {
    /**
     * Kinds 0 and 1 ignore the value; any other kind needs a non-null Boolean, or the cast throws.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> fragment.popBackStack()
            1 -> fragment.dismissAllowingStateLoss()
            else ->
                fragment.binding.toolbar.visibility = if (value as Boolean) View.VISIBLE else View.GONE
        }
    }
}
