/*
 * Reports a burned token through NativeJsBridge: notifyBurned turns the stored DTO into JSON and
 * sends it over the main bridge of the wrapper's event handler.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.TokenBurnedDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson

class TokenBurnedNotifier(
    private val wrapper: BCWrapper,
    private val dto: TokenBurnedDto
) {
    fun notifyBurned() {
        NativeJsBridge.tokenBurned(
            wrapper.bridgeEventHandler.mainBridge.bridge,
            dto.toJson()
        )
    }
}
