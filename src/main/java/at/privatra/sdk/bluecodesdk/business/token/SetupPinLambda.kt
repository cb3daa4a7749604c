/*
 * Function object that asks the wrapper's token manager to set up a PIN. The PIN is encoded as
 * UTF-8 bytes and passed with the hint, the configured host app user id, the biometrics choice and
 * the caller's callback.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.token.BCTokenManager
import java.nio.charset.StandardCharsets

class SetupPinLambda(
    private val wrapper: BCWrapper,
    private val pin: String,
    private val pinHint: String,
    private val useBiometrics: Boolean,
) : (BCTokenManager.BCTokenResultCallback<Boolean>) -> Unit {
    override fun invoke(p1: BCTokenManager.BCTokenResultCallback<Boolean>) {
        wrapper.tokenManager.setupPin(
            pin.toByteArray(StandardCharsets.UTF_8),
            pinHint,
            wrapper.settingsRepository.config.hostAppUserId,
            useBiometrics,
            p1
        )
    }
}
