/*
 * Sets up a PIN on the wrapper on the main dispatcher. On success it turns the tutorial on, stores
 * the biometrics choice and tells JS the current SDK state. Any exception in these steps sends
 * setupPinFailed to JS and returns false. A null bridge skips only the JS calls.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler.usecases

import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.business.user.UserRepository
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetupPinUseCase(
    private val wrapper: BCWrapper,
    private val userRepository: UserRepository,
    private val settingsRepository: SettingsRepository
) {

    suspend operator fun invoke(
        mainContext: NativeJsBridge?,
        pinCode: String,
        useBiometrics: Boolean
    ): Boolean {
        return withContext(Dispatchers.Main) {
            try {
                // Runs first, so the settings below are written only if setup did not throw.
                wrapper.setupPin(pinCode = pinCode, useBiometrics = useBiometrics)
                settingsRepository.showTutorial = true
                userRepository.useBiometrics = useBiometrics
                when {
                    mainContext != null -> {
                        // Passes the SDK state value as read after setup.
                        NativeJsBridge.setupPinComplete(mainContext.bridge, wrapper.sdkState.value)
                    }
                }
                true
            } catch (e: Exception) {
                when {
                    mainContext != null -> {
                        NativeJsBridge.setupPinFailed(mainContext.bridge)
                    }
                }
                false
            }
        }
    }
}
