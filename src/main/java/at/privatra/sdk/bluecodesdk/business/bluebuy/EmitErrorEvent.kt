/*
 * Forwards the given VendingMachineErrorTypes value unchanged as a DidReceiveVendingMachineError
 * event on the event flow.
 */
package at.privatra.sdk.bluecodesdk.business.bluebuy

import at.privatra.sdk.bluecodesdk.rust.dtos.VendingMachineErrorTypes

internal suspend fun BluebuyRepositoryImpl.emitErrorEvent(
    error: VendingMachineErrorTypes,
) {
    _event.emit(
        BluebuyRepository.Event.DidReceiveVendingMachineError(
            error
        )
    )
}
