/*
 * Handles asynchronous results for the securities-order info screen as a single callback that is
 * configured by an integer kind. Kind 0 takes a navigation result carrying a chosen device, kind 1
 * marks loading as started, kind 2 stores a loaded device list, and any other kind records a load
 * error. Each branch casts the untyped result to what it expects, so passing the wrong type for a
 * kind throws ClassCastException.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo

import at.melnemex.mbanking.models.AuthorizationDevice
import com.ramcosta.composedestinations.result.NavResult
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.update

class OrderInfoResultHandler(
    private val viewModel: SecuritiesOrderInfoViewModel,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val navResult = result as NavResult<*>
                // A cancelled navigation leaves the selection unchanged. A Value selects its
                // device, and any other NavResult subtype throws.
                if (navResult != NavResult.Canceled) {
                    if (navResult !is NavResult.Value) {
                        throw NoWhenBranchMatchedException()
                    }
                    viewModel.selectDevice(navResult.value as AuthorizationDevice)
                }
            }

            1 -> {
                result as Disposable
                viewModel.uiState.update { it.copy(loading = true) }
            }

            2 -> {
                val devices = result as List<AuthorizationDevice>
                if (devices.isEmpty()) {
                    viewModel.logger.info("no devices available")
                }
                // Passes the list to the view model and also puts a fresh ArrayList copy into the
                // UI state.
                viewModel.setDevices(devices)
                viewModel.uiState.update { it.copy(devices = ArrayList(devices)) }
            }

            else -> {
                // Null is accepted, and it is stored in the UI state as a null error.
                val error = result as Throwable?
                viewModel.onLoadError(error)
                viewModel.uiState.update { it.copy(error = error) }
                if (error != null) {
                    viewModel.logger
                }
            }
        }
    }
}
