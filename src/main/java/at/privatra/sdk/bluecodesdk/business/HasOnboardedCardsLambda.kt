/*
 * Binds customerId into a function value; invoking it passes the callback to the token manager's
 * onboarded-cards check.
 */
package at.privatra.sdk.bluecodesdk.business

import at.privatra.sdk.token.BCTokenManager

class HasOnboardedCardsLambda(
    internal val sdk: BCUiSdkImpl,
    private val customerId: String
) : (BCTokenManager.BCTokenResultCallback<Boolean>) -> Unit {
    override fun invoke(p1: BCTokenManager.BCTokenResultCallback<Boolean>) {
        sdk.tokenManager.hasOnboardedCards(customerId, p1)
    }
}
