/*
 * Answers two bridge events: an action authorization request, which unlocks through the wrapper
 * and then reports the result and the host config to the main bridge, and a PIN change, which
 * reports success or failure as a JSON result. A pending biometrics activation flag in the user
 * repository picks the unlock path once. Other events get false.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.business.user.UserRepository
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.SetNewPinResultDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import timber.log.Timber

internal class AuthorizationHandler(
    val wrapper: BCWrapper,
    val userRepository: UserRepository
) : EventHandler {

    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent
    ): Boolean {
        when (event) {
            is BridgeEvent.RequestActionAuthorization -> {
                val authResult = try {
                    val activateBiometricsOngoing = userRepository.activateBiometricsOngoing
                    if (activateBiometricsOngoing) {
                        // The flag is cleared before unlocking, so even a failed or throwing
                        // unlock uses it up and the next request takes the plain unlock path.
                        userRepository.activateBiometricsOngoing = false
                        val unlockedResult = wrapper.unlockToActivateBiometrics(event.payload)
                        // The biometrics preference is set to the unlock outcome.
                        userRepository.useBiometrics = unlockedResult
                        unlockedResult
                    } else {
                        wrapper.unlock(event.payload)
                    }
                } catch (throwable: Exception) {
                    // Any exception from either unlock path counts as not authorized, so the
                    // bridge still gets an answer.
                    false
                }
                NativeJsBridge.isActionAuthorized(
                    mainContext.bridge,
                    authResult
                )
                // The host config is sent after every authorization answer, whether or not it
                // succeeded.
                NativeJsBridge.setSdkHostConfig(mainContext.bridge, wrapper.sdkHostConfig.toJson())
            }

            is BridgeEvent.SetNewPin -> {
                Timber.d("Set New Pin")
                try {
                    wrapper.changePin(event.oldPin, event.newPin)
                    NativeJsBridge.setNewPinResult(mainContext.bridge, SetNewPinResultDto(true).toJson())
                } catch (t: Throwable) {
                    Timber.e(t, "Error changing pin")
                    NativeJsBridge.setNewPinResult(mainContext.bridge, SetNewPinResultDto(false).toJson())
                }
            }

            else -> return false
        }

        return true
    }
}
