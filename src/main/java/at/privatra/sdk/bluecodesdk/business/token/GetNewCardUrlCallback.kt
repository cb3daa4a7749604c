package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.token.BCTokenManager

/**
 * Holds the new-card URL request until a result callback is supplied.
 */
class GetNewCardUrlCallback(
    private val repository: WebRepositoryImpl
): (BCTokenManager.BCTokenResultCallback) -> Unit {
    override fun invoke(callback: BCTokenManager.BCTokenResultCallback) {
        repository.tokenManager.getNewCardUrl(callback)
    }
}
