package at.privatra.sdk.bluecodesdk.business.settings

import at.privatra.sdk.token.BCTokenManager

/**
 * Requests the tutorial from the repository's token manager with the given callback.
 */
internal class RequestTutorialAction(private val repository: SettingsRepositoryImpl) : (BCTokenManager.BCTokenResultCallback) -> Unit {
    /**
     * Adapts the callback-based token manager call so awaitCallback can suspend until the callback
     * fires.
     */
    override fun invoke(callback: BCTokenManager.BCTokenResultCallback) {
        repository.tokenManager.requestTutorial(callback)
    }
}
