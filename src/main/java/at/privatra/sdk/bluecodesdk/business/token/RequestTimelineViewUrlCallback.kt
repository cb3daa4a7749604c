/*
 * Defers the timeline view URL request until invoked, passing the string result callback to the
 * repository's token manager.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.token.BCTokenManager

class RequestTimelineViewUrlCallback(
    private val repository: WebRepositoryImpl
): (BCTokenManager.BCTokenResultCallback<String>) -> Unit {
    override fun invoke(callback: BCTokenManager.BCTokenResultCallback<String>) {
        repository.tokenManager.requestTimelineViewUrl(callback)
    }
}
