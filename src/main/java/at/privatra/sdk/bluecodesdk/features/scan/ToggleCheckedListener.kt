/*
 * Reacts to buttons toggling in a toggle group, with kind deciding how fragment is cast: 0 the
 * scan fragment, 1 a transfer form, any other value an overview screen. If kind doesn't match the
 * fragment's real type, the first toggle throws a ClassCastException.
 */
package at.privatra.sdk.bluecodesdk.features.scan

import android.view.View
import androidx.fragment.app.Fragment
import at.melnemex.mbanking.activities.transfer.TransferNewFragment
import at.melnemex.mbanking.fragments.pfm.PFMOverviewFragment
import com.google.android.material.button.MaterialButtonToggleGroup
import java.util.Calendar

/** Shared toggle-group listener; [kind] selects which fragment it serves. */
class ToggleCheckedListener(
    private val fragment: Fragment,
    private val kind: Int
) :
    MaterialButtonToggleGroup.OnButtonCheckedListener {

    override fun onButtonChecked(
        group: MaterialButtonToggleGroup,
        checkedId: Int,
        isChecked: Boolean
    ) {
        when (kind) {
            0 -> {
                val f = fragment as BCUiScanFragmentImpl
                // The flash button switches the camera torch on and off
                if (checkedId == f.binding.flashButton.id) {
                    f.binding.preview.barcodeView.setTorch(isChecked)
                }
            }
            1 -> {
                val f = fragment as TransferNewFragment
                // Reads the group's current selection rather than checkedId, so the check and
                // uncheck callbacks both leave the form matching whichever button is selected now.
                if (group.checkedButtonId == f.binding.executionsButton.id) {
                    f.viewModel.lastExecutionDate = Calendar.getInstance().time
                    f.viewModel.recipientNameHint.set("")
                    f.viewModel.executionsField.set(View.VISIBLE)
                    f.viewModel.lastExecutionVisibility.set(View.GONE)
                } else {
                    f.viewModel.executionsText.set(null)
                    f.viewModel.executionsField.set(View.GONE)
                    f.viewModel.lastExecutionVisibility.set(View.VISIBLE)
                }
            }
            else -> {
                // Only unchecks are recorded, so checking a button leaves uncheckedButtonId
                // unchanged.
                if (!isChecked) {
                    (fragment as PFMOverviewFragment)
                        .uncheckedButtonId = checkedId
                }
            }
        }
    }
}
