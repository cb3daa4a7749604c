/*
 * Binds merchantId, params and reference into a function value; invoking it starts a merchant
 * transaction through the token manager, whose callback receives a Triple of three strings.
 */
package at.privatra.sdk.bluecodesdk.business

import at.privatra.sdk.token.BCTokenManager
import java.util.LinkedHashMap

class RequestMerchantTransactionLambda(
    internal val sdk: BCUiSdkImpl,
    private val merchantId: String,
    private val params: LinkedHashMap<String, Any>,
    private val reference: String
) : (BCTokenManager.BCTokenResultCallback<Triple<String, String, String>>) -> Unit {
    override fun invoke(p1: BCTokenManager.BCTokenResultCallback<Triple<String, String, String>>) {
        sdk.tokenManager.requestMerchantTransaction(merchantId, params, reference, p1)
    }
}
