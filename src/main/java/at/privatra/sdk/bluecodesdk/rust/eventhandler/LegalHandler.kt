/*
 * Handles acceptance of the legal agreement: it records acceptance through the wrapper, then sends
 * the host config and a navigate-to-PIN command to the main bridge.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge.Companion.navigateToPinView
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge.Companion.setSdkHostConfig
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson

internal class LegalHandler(
    val wrapper: BCWrapper,
) : EventHandler {
    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent,
    ): Boolean {
        if (event !is BridgeEvent.AcceptLegalAgreement) {
            return false
        }
        // Acceptance runs first, so the host config read next reflects the state after it. Both
        // bridge calls target mainContext, even when another bridge raised the event.
        wrapper.acceptLegal()
        NativeJsBridge.setSdkHostConfig(mainContext.bridge,
            wrapper.sdkHostConfig.toJson(),
        )

        NativeJsBridge.navigateToPinView(mainContext.bridge)

        return true
    }
}
