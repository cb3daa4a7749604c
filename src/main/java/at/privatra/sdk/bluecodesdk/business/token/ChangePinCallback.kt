/*
 * Wraps a PIN change as a function of the result callback; nothing runs until invoke is called.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.token.BCTokenManager

class ChangePinCallback(
    private val wrapper: BCWrapper,
    private val pin: String,
    private val newPin: String
): (BCTokenManager.BCTokenResultCallback<Boolean>) -> Unit {
    override fun invoke(callback: BCTokenManager.BCTokenResultCallback<Boolean>) {
        // Both PINs go as UTF-8 bytes, and the biometrics flag is read at call time, not at
        // construction.
        wrapper.tokenManager.changePin(
            pin.toByteArray(),
            newPin.toByteArray(),
            wrapper.userRepository.useBiometrics,
            callback
        )
    }
}
