package at.privatra.sdk.bluecodesdk.business.settings

import at.privatra.sdk.token.BCTokenManager
import at.privatra.sdk.token.BCTutorial

/**
 * Requests the tutorial from the repository's token manager with the given callback.
 */
internal class RequestTutorialAction(private val repository: SettingsRepositoryImpl) : (BCTokenManager.BCTokenResultCallback<BCTutorial>) -> Unit {
    /**
     * Adapts the callback-based token manager call so awaitCallback can suspend until the callback
     * fires.
     */
    override fun invoke(callback: BCTokenManager.BCTokenResultCallback<BCTutorial>) {
        repository.tokenManager.requestTutorial(callback)
    }
}
