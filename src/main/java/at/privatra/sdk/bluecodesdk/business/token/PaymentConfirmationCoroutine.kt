/*
 * Suspendable function object that serializes a payment confirmation request to JSON and hands it,
 * with the main bridge's native handle, to the native JS bridge.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.PaymentConfirmationRequestDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson

class PaymentConfirmationCoroutine(
    private val wrapper: BCWrapper,
    private val request: PaymentConfirmationRequestDto,
) : suspend () -> Unit {
    override suspend fun invoke() {
        NativeJsBridge.paymentConfirmation(
            wrapper.bridgeEventHandler.mainBridge.bridge,
            request.toJson(),
        )
    }
}
