/*
 * Wraps the card list request as a function of the result callback, which is passed unchanged to
 * the wrapper's token manager.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.token.BCCard
import at.privatra.sdk.token.BCTokenManager

class GetCardsCallback(
    private val wrapper: BCWrapper
): (BCTokenManager.BCTokenResultCallback<List<BCCard>>) -> Unit {
    override fun invoke(callback: BCTokenManager.BCTokenResultCallback<List<BCCard>>) {
        wrapper.tokenManager.getCards(callback)
    }
}
