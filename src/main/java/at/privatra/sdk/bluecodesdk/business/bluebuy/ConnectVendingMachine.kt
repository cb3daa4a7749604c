/*
 * Connects to the vending machine whose SSID matches, then waits for connectedVendingMachine to
 * report it; any exception, including no match or a timeout, becomes a BLUETOOTH_CONNECTION_FAILED
 * event.
 */
package at.privatra.sdk.bluecodesdk.business.bluebuy

import at.privatra.sdk.bluecodesdk.business.models.BCUiVendingMachineNotFoundError
import at.privatra.sdk.bluecodesdk.rust.dtos.VendingMachineErrorTypes
import at.privatra.sdk.bluetooth.BCVendingMachine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout

internal suspend fun BluebuyRepositoryImpl.connectVendingMachine(
    connectCode: String,
    ssid: String,
) {
    try {
        val machine = vendingMachines.firstOrNull { it.ssid == ssid }
            ?: throw BCUiVendingMachineNotFoundError
        machine.connect(connectCode)
        // Suspends until the flow holds this machine, which emitConnectionResult sets; after
        // 30,000 ms withTimeout throws and the catch reports failure.
        withTimeout(30_000L) { connectedVendingMachine.first { it == machine } }
    } catch (e: Exception) {
        _event.emit(
            BluebuyRepository.Event.DidReceiveVendingMachineError(
                VendingMachineErrorTypes.BLUETOOTH_CONNECTION_FAILED
            )
        )
    }
}
