/*
 * Emits DidDisconnectFromVendingMachine without clearing connectedVendingMachine.
 */
package at.privatra.sdk.bluecodesdk.business.bluebuy

internal suspend fun BluebuyRepositoryImpl.emitDisconnected() {
    _event.emit(BluebuyRepository.Event.DidDisconnectFromVendingMachine)
}
