package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.token.BCTokenManager

/**
 * Holds the discover-view URL request until a result callback is supplied.
 */
class RequestDiscoverViewUrlCallback(
    private val repository: WebRepositoryImpl
): (BCTokenManager.BCTokenResultCallback) -> Unit {
    override fun invoke(callback: BCTokenManager.BCTokenResultCallback) {
        repository.tokenManager.requestDiscoverViewUrl(callback)
    }
}
