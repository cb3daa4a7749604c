/*
 * Emits DidFindVendingMachine for a discovered machine; nothing is stored in the repository.
 */
package at.privatra.sdk.bluecodesdk.business.bluebuy

import at.privatra.sdk.bluetooth.BCVendingMachine

internal suspend fun BluebuyRepositoryImpl.emitMachineFound(vendingMachine: BCVendingMachine) {
    _event.emit(
        BluebuyRepository.Event.DidFindVendingMachine(
            vendingMachine
        )
    )
}
