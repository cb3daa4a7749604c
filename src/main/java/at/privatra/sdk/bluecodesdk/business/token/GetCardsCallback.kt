package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.token.BCTokenManager

/**
 * Holds the card-list request until a result callback is supplied.
 */
class GetCardsCallback(
    private val wrapper: BCWrapper
): (BCTokenManager.BCTokenResultCallback) -> Unit {
    override fun invoke(callback: BCTokenManager.BCTokenResultCallback) {
        wrapper.tokenManager.getCards(callback)
    }
}
