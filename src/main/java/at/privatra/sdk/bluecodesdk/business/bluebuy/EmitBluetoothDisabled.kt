/*
 * Emits a BLUETOOTH_DISABLED vending-machine error on the repository's event flow and changes no
 * other state.
 */
package at.privatra.sdk.bluecodesdk.business.bluebuy

import at.privatra.sdk.bluecodesdk.rust.dtos.VendingMachineErrorTypes

internal suspend fun BluebuyRepositoryImpl.emitBluetoothDisabled() {
    _event.emit(BluebuyRepository.Event.DidReceiveVendingMachineError(VendingMachineErrorTypes.BLUETOOTH_DISABLED))
}
