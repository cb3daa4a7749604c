/*
 * Maps a payment step's outcome to an event: an error becomes PAYMENT_ERROR, otherwise a machine
 * yields DidReceiveVendingMachinePaymentRequest.
 */
package at.privatra.sdk.bluecodesdk.business.bluebuy

import at.privatra.sdk.bluecodesdk.rust.dtos.VendingMachineErrorTypes
import at.privatra.sdk.bluetooth.BCVendingMachine

internal suspend fun BluebuyRepositoryImpl.emitPaymentOutcome(
    vendingMachine: BCVendingMachine?,
    error: Exception?,
) {
    // The error is checked first, so it wins over a machine; with both null nothing is emitted.
    if (error != null) {
        _event.emit(
            BluebuyRepository.Event.DidReceiveVendingMachineError(
                VendingMachineErrorTypes.PAYMENT_ERROR
            )
        )
    } else if (vendingMachine != null) {
        _event.emit(
            BluebuyRepository.Event.DidReceiveVendingMachinePaymentRequest(
                vendingMachine
            )
        )
    }
}
