/*
 * Holds a card id and, when invoked, forwards it with the Boolean result callback to the wrapper's
 * token manager.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.token.BCTokenManager

class HasOnboardedCardsCallback(
    private val wrapper: BCWrapper,
    private val cardId: String
): (BCTokenManager.BCTokenResultCallback<Boolean>) -> Unit {
    override fun invoke(callback: BCTokenManager.BCTokenResultCallback<Boolean>) {
        wrapper.tokenManager.hasOnboardedCards(cardId,callback)
    }
}
