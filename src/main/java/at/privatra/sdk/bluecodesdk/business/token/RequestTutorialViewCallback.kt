/*
 * Makes the same tutorial request as RequestTutorialCallback, but through the repository's token
 * manager, and only when the function is invoked.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.token.BCTutorial
import at.privatra.sdk.token.BCTokenManager

class RequestTutorialViewCallback(
    private val repository: WebRepositoryImpl
): (BCTokenManager.BCTokenResultCallback<BCTutorial>) -> Unit {
    override fun invoke(callback: BCTokenManager.BCTokenResultCallback<BCTutorial>) {
        repository.tokenManager.requestTutorial(callback)
    }
}
