/*
 * Function object that unlocks with a PIN encoded as UTF-8 bytes. It passes the user repository's
 * biometrics setting, read when invoke runs, and the caller's callback to the token manager.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.token.BCTokenManager
import java.nio.charset.StandardCharsets

class UnlockWithPinLambda(
    private val wrapper: BCWrapper,
    private val pin: String,
) : (BCTokenManager.BCTokenResultCallback<Boolean>) -> Unit {
    override fun invoke(p1: BCTokenManager.BCTokenResultCallback<Boolean>) {
        wrapper.tokenManager.unlockWithPin(
            pin.toByteArray(StandardCharsets.UTF_8),
            wrapper.userRepository.useBiometrics,
            p1
        )
    }
}
