/*
 * Wraps the tutorial request for the wrapper's token manager; RequestTutorialViewCallback makes
 * the same call through a repository instead.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.token.BCTutorial
import at.privatra.sdk.token.BCTokenManager

class RequestTutorialCallback(
    private val wrapper: BCWrapper
): (BCTokenManager.BCTokenResultCallback<BCTutorial>) -> Unit {
    override fun invoke(callback: BCTokenManager.BCTokenResultCallback<BCTutorial>) {
        wrapper.tokenManager.requestTutorial(callback)
    }
}
