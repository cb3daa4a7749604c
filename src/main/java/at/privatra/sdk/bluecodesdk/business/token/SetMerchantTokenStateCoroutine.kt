/*
 * Suspendable function object that serializes a merchant token state to JSON and passes it, with
 * the main bridge's native handle, to the native JS bridge.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.MerchantTokenStateDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson

class SetMerchantTokenStateCoroutine(
    private val wrapper: BCWrapper,
    private val state: MerchantTokenStateDto,
) : suspend () -> Unit {
    override suspend fun invoke() {
        NativeJsBridge.setMerchantTokenState(
            wrapper.bridgeEventHandler.mainBridge.bridge,
            state.toJson()
        )
    }
}
