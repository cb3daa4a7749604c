/*
 * Invoking this function value hands its callback to the token manager to request a loyalty claim
 * token.
 */
package at.privatra.sdk.bluecodesdk.business

import at.privatra.sdk.token.BCTokenManager

class RequestLoyaltyClaimTokenLambda(
    internal val sdk: BCUiSdkImpl
) : (BCTokenManager.BCTokenResultCallback<String>) -> Unit {
    override fun invoke(p1: BCTokenManager.BCTokenResultCallback<String>) {
        sdk.tokenManager.requestLoyaltyClaimToken(p1)
    }
}
