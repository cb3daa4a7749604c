package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.token.BCTokenManager

/**
 * Holds the VAS payment-success URL request until a result callback is supplied.
 */
class RequestVasPaymentSuccessUrlCallback(
    private val repository: WebRepositoryImpl
): (BCTokenManager.BCTokenResultCallback) -> Unit {
    override fun invoke(callback: BCTokenManager.BCTokenResultCallback) {
        repository.tokenManager.requestVasPaymentSuccessUrl(callback)
    }
}
