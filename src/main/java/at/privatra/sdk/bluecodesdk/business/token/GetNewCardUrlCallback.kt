/*
 * Defers the new card URL request until invoked, then passes the result callback straight to the
 * repository's token manager.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.token.BCTokenManager

class GetNewCardUrlCallback(
    private val repository: WebRepositoryImpl
): (BCTokenManager.BCTokenResultCallback<String>) -> Unit {
    override fun invoke(callback: BCTokenManager.BCTokenResultCallback<String>) {
        repository.tokenManager.getNewCardUrl(callback)
    }
}
