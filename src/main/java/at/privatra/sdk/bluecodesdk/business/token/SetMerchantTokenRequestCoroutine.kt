/*
 * Suspendable function object that serializes a merchant token request to JSON and passes it, with
 * the main bridge's native handle, to the native JS bridge.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.MerchantTokenRequestDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson

class SetMerchantTokenRequestCoroutine(
    private val wrapper: BCWrapper,
    private val request: MerchantTokenRequestDto,
) : suspend () -> Unit {
    override suspend fun invoke() {
        NativeJsBridge.setMerchantTokenRequest(
            wrapper.bridgeEventHandler.mainBridge.bridge,
            request.toJson()
        )
    }
}
