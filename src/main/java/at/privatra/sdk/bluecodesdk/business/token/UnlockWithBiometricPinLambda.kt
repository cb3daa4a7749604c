/*
 * Function object that unlocks with a PIN encoded as UTF-8 bytes. It always passes true as the
 * second argument, where UnlockWithPinLambda passes the user's biometrics setting.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.token.BCTokenManager
import java.nio.charset.StandardCharsets

class UnlockWithBiometricPinLambda(
    private val wrapper: BCWrapper,
    private val pin: String,
) : (BCTokenManager.BCTokenResultCallback<Boolean>) -> Unit {
    override fun invoke(p1: BCTokenManager.BCTokenResultCallback<Boolean>) {
        wrapper.tokenManager.unlockWithPin(
            pin.toByteArray(StandardCharsets.UTF_8),
            true,
            p1
        )
    }
}
