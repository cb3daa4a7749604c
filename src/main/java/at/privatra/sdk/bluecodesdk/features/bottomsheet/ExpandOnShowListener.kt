/*
 * When the dialog appears, forces the fragment's bottom sheet fully open.
 */
package at.privatra.sdk.bluecodesdk.features.bottomsheet

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ExpandOnShowListener(
    private val fragment: BottomSheetFragmentImpl
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        // Reads the fragment's own dialog, not the argument; if it isn't a BottomSheetDialog,
        // behavior is null and nothing changes.
        val behavior: BottomSheetBehavior<FrameLayout>? = (fragment.dialog as? BottomSheetDialog)?.behavior
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
