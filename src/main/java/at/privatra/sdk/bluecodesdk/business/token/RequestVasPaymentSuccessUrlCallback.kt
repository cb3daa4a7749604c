/*
 * Defers the VAS payment success URL request until invoked, then hands the result callback to the
 * repository's token manager.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.token.BCTokenManager

class RequestVasPaymentSuccessUrlCallback(
    private val repository: WebRepositoryImpl
): (BCTokenManager.BCTokenResultCallback<String>) -> Unit {
    override fun invoke(callback: BCTokenManager.BCTokenResultCallback<String>) {
        repository.tokenManager.requestVasPaymentSuccessUrl(callback)
    }
}
