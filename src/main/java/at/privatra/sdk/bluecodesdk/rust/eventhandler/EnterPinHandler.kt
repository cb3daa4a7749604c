/*
 * Handles PIN entry and biometric unlock requests from JS. PIN entry is handed entirely to
 * EnterPinUseCase together with mainContext. Biometric unlock is done here: the wrapper is asked
 * to unlock with the current activity from DependencyProvider, and the outcome is reported to JS.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import androidx.fragment.app.FragmentActivity
import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.business.user.UserRepository
import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.eventhandler.usecases.EnterPinUseCase
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson

/**
 * Handles [BridgeEvent]s related to entering the pin and unlocking with biometrics.
 */
internal class EnterPinHandler(
    private val wrapper: BCWrapper,
    private val userRepository: UserRepository,
    private val enterPinUseCase: EnterPinUseCase,
) : EventHandler {
    override suspend fun handle(mainContext: NativeJsBridge, localContext: NativeJsBridge, event: BridgeEvent): Boolean {
        when (event) {
            is BridgeEvent.EnterPin -> {
                enterPinUseCase(mainContext, event.payload)
                return true
            }

            is BridgeEvent.UnlockWithBiometrics -> {
                val result = try {
                    with(DependencyProvider) {
                        // A missing activity makes the block yield null without trying to unlock.
                        // An activity that is not a FragmentActivity makes the cast throw, and the
                        // catch turns that into false.
                        wrapper.unlockWithBiometrics(activity?.get() as FragmentActivity? ?: return@with null)
                    }
                } catch (_: Exception) {
                    false
                }
                when (result) {
                    true -> NativeJsBridge.unlockSuccessful(mainContext.bridge)
                    // A failed or throwing attempt turns biometrics off in the user repository,
                    // then resends the host config and the lock state.
                    false -> {
                        userRepository.useBiometrics = false
                        NativeJsBridge.setSdkHostConfig(mainContext.bridge, wrapper.sdkHostConfig.toJson())
                        NativeJsBridge.setSdkUnlocked(mainContext.bridge, wrapper.isUnlocked)
                    }
                    // With no activity, the biometrics setting is left unchanged and only the lock
                    // state is sent.
                    null -> {
                        NativeJsBridge.setSdkUnlocked(mainContext.bridge, wrapper.isUnlocked)
                    }
                }
                return true
            }

            else -> return false
        }
    }
}
