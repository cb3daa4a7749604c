package at.privatra.sdk.bluecodesdk.business

import at.privatra.sdk.token.BCTokenManager
import java.util.LinkedHashMap

/**
 * Binds merchant id, params and reference at construction, leaving only the result callback to
 * supply.
 */
class RequestMerchantTransactionLambda(
    internal val sdk: BCUiSdkImpl,
    private val merchantId: String,
    private val params: LinkedHashMap<String, String>,
    private val reference: String
) : (BCTokenManager.BCTokenResultCallback) -> Unit {
    override fun invoke(p1: BCTokenManager.BCTokenResultCallback) {
        sdk.tokenManager.requestMerchantTransaction(merchantId, params, reference, p1)
    }
}
