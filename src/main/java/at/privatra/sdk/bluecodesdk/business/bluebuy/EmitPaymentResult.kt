/*
 * Emits a payment-result event carrying PAYMENT_FAILED when an exception is given and null on
 * success; the exception's details are dropped.
 */
package at.privatra.sdk.bluecodesdk.business.bluebuy

import at.privatra.sdk.bluecodesdk.rust.dtos.VendingMachineErrorTypes

internal suspend fun BluebuyRepositoryImpl.emitPaymentResult(error: Exception?) {
    _event.emit(
        BluebuyRepository.Event.DidReceiveVendingMachinePaymentResult(
            error?.let { VendingMachineErrorTypes.PAYMENT_FAILED }
        )
    )
}
