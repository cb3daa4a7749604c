/*
 * Captures the card id at construction; invoking forwards the removal and its Boolean result
 * callback to the wrapper's token manager.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.token.BCTokenManager

class RemoveCardCallback(
    private val wrapper: BCWrapper,
    private val cardId: String
): (BCTokenManager.BCTokenResultCallback<Boolean>) -> Unit {
    override fun invoke(callback: BCTokenManager.BCTokenResultCallback<Boolean>) {
        wrapper.tokenManager.removeCard(cardId,callback)
    }
}
