/*
 * Binds merchantId, transactionId and sessionId into a function value; invoking it asks the token
 * manager for that transaction's status, which the callback receives as a String.
 */
package at.privatra.sdk.bluecodesdk.business

import at.privatra.sdk.token.BCTokenManager

class RequestMerchantTransactionStatusLambda(
    internal val sdk: BCUiSdkImpl,
    private val merchantId: String,
    private val transactionId: String,
    private val sessionId: String
) : (BCTokenManager.BCTokenResultCallback<String>) -> Unit {
    override fun invoke(p1: BCTokenManager.BCTokenResultCallback<String>) {
        sdk.tokenManager.requestMerchantTransactionStatus(merchantId, transactionId, sessionId, p1)
    }
}
