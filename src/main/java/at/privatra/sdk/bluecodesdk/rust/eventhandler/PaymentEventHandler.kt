/*
 * Turns payment-related bridge events into calls on the wrapper and sends status updates back over
 * the main bridge. handle returns true for approve, cancel and can-pay results, and false for any
 * other event so another handler can take it. Approve and cancel both mark the payment as in
 * progress on the main bridge first, then report a final outcome. A can-pay result only updates UI
 * state and sends nothing back to the bridge.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import timber.log.Timber

internal class PaymentEventHandler(val bcWrapper: BCWrapper, val uiStateRepository: UiStateRepository) :
    EventHandler {
    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent
    ): Boolean {
        when (event) {
            is BridgeEvent.PaymentApproved -> {
                // The in-progress state is sent before the wrapper call, so it always comes before
                // the success or failure message.
                NativeJsBridge.paymentInProgress(mainContext.bridge)
                try {
                    val barcode = event.payload.barcode
                    val id = event.payload.identifier
                    val tips = event.payload.tips
                    bcWrapper.approvePayment(barcode, id, tips)
                    // Success is sent only if approvePayment returns normally. Any Throwable goes
                    // to the failure branch instead, and the event still counts as handled.
                    NativeJsBridge.paymentSuccessful(mainContext.bridge, "")
                } catch (e: Throwable) {
                    Timber.e(e, "Error approving payment")
                    NativeJsBridge.paymentFailed(mainContext.bridge, "")
                }
                return true
            }

            is BridgeEvent.PaymentCanceled -> {
                NativeJsBridge.paymentInProgress(mainContext.bridge)
                try {
                    val barcode = event.payload.barcode
                    val id = event.payload.identifier
                    bcWrapper.cancelPayment(barcode, id)
                } catch (e: Throwable) {
                    Timber.e(e, "Error canceling payment")
                } finally {
                    // Sitting in finally, the canceled status reaches the main bridge whether or
                    // not cancelPayment threw. A cancel error is only logged.
                    NativeJsBridge.paymentCanceled(mainContext.bridge)
                }
                return true
            }

            is BridgeEvent.CanPayResult -> {
                Timber.d("Canpayresult ${event.payload}")
                // The payload goes to canPayVas unchanged, and the bridge gets no reply for this
                // event.
                uiStateRepository.canPayVas.emit(event.payload)
                return true
            }

            else -> return false
        }
    }
}
