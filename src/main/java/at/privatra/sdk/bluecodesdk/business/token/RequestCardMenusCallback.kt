/*
 * Wraps the card menu request as a function of the result callback, which reaches the wrapper's
 * token manager unchanged when invoked.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.token.BCCardMenu
import at.privatra.sdk.token.BCTokenManager

class RequestCardMenusCallback(
    private val wrapper: BCWrapper
): (BCTokenManager.BCTokenResultCallback<BCCardMenu>) -> Unit {
    override fun invoke(callback: BCTokenManager.BCTokenResultCallback<BCCardMenu>) {
        wrapper.tokenManager.requestCardMenus(callback)
    }
}
