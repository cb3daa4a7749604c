/*
 * Forwards a scan-screen button tap to the fragment's view model as an emitted Unit, with kind
 * choosing the bluetooth flow (0) or the cancel flow (any other value).
 */
package at.privatra.sdk.bluecodesdk.features.scan

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Click listener of the scan screen; [kind] 0 is the bluetooth button, otherwise cancel. */
class ScanClickListener(
    private val owner: BCUiScanFragmentImpl,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val vm = owner.viewModel
                // Emit is suspending, so it runs in a coroutine of the view model's scope rather
                // than in the click callback itself.
                vm.viewModelScope.launch { vm.bluetoothPressed.emit(Unit) }
            }
            else -> {
                val vm = owner.viewModel
                vm.viewModelScope.launch { vm.cancelPressed.emit(Unit) }
            }
        }
    }
}
