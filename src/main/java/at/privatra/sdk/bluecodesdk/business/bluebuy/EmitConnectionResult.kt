/*
 * Turns a connection attempt's outcome into an event: success stores the machine in
 * connectedVendingMachine and emits DidConnectToVendingMachine; otherwise
 * BLUETOOTH_CONNECTION_FAILED is emitted.
 */
package at.privatra.sdk.bluecodesdk.business.bluebuy

import at.privatra.sdk.bluecodesdk.rust.dtos.VendingMachineErrorTypes
import at.privatra.sdk.bluetooth.BCVendingMachine

internal suspend fun BluebuyRepositoryImpl.emitConnectionResult(
    vendingMachine: BCVendingMachine?,
    error: Exception?,
) {
    // An error wins even when a machine is given, and a null machine without an error also counts
    // as failure.
    if (error != null || vendingMachine == null) {
        _event.emit(
            BluebuyRepository.Event.DidReceiveVendingMachineError(
                VendingMachineErrorTypes.BLUETOOTH_CONNECTION_FAILED
            )
        )
    } else {
        connectedVendingMachine.value = vendingMachine
        _event.emit(BluebuyRepository.Event.DidConnectToVendingMachine(vendingMachine))
    }
}
