/*
 * Suspendable function object that reports a failed payment to the native JS bridge. The wrapper
 * builds a payment DTO from the card id or index and the token, reference and currency; the DTO is
 * serialized to JSON and sent with the main bridge handle.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson

class PaymentFailedCoroutine(
    private val wrapper: BCWrapper,
    private val cardId: String?,
    private val cardIndex: Int,
    private val paymentToken: String?,
    private val paymentReference: String?,
    private val paymentCurrency: String?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The DTO is built when invoke runs, not at construction.
        NativeJsBridge.paymentFailed(
            wrapper.bridgeEventHandler.mainBridge.bridge,
            wrapper.getPaymentDtoFromCardId(
                cardId,
                cardIndex,
                paymentToken,
                paymentReference,
                paymentCurrency
            ).toJson(),
        )
    }
}
