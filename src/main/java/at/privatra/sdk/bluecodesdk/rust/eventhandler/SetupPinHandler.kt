/*
 * Handles SetupPin by passing its PIN and biometrics choice to SetupPinUseCase together with the
 * main context. Any other event returns false and is left untouched.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.eventhandler.usecases.SetupPinUseCase

internal class SetupPinHandler(private val setupPinUseCase: SetupPinUseCase) : EventHandler {
    override suspend fun handle(mainContext: NativeJsBridge, localContext: NativeJsBridge, event: BridgeEvent): Boolean {
        if (event !is BridgeEvent.SetupPin) {
            return false
        }
        setupPinUseCase(mainContext, event.pin, event.enableBiometrics)
        return true
    }
}
