/*
 * Loads the signing devices, then the investor profile, and publishes both in one state update
 * that also clears loading.
 */
package at.melnemex.mbanking.features.securitiesorder.investorprofile

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

suspend fun LoadDevicesCoroutine(viewModel: InvestorProfileViewModel) {
    coroutineScope {

        val devicesD = async { SignableDevicesFlowCoroutine(viewModel) }
        // first() takes only the first emitted device list and then stops collecting. If the
        // source completes without emitting, it throws NoSuchElementException.
        val devices = devicesD.await().first()
        // The investor profile is requested only once the device list is known
        val accountD = async { PreloadRepositoryCoroutine(viewModel) }

        viewModel.setDevices(devices)
        // If the profile request fails, await rethrows inside this lambda, so the state is not
        // updated and loading stays true, although setDevices has already run.
        viewModel.uiState.update { s ->
            s.copy(loading = false, investorProfile = accountD.await(), devices = arrayListOf(*devices.toTypedArray()))
        }
    }
}
