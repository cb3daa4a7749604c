/*
 * Wraps the legal sync as a function of the result callback, passed unchanged to the wrapper's
 * token manager when invoked.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.token.BCLegal
import at.privatra.sdk.token.BCTokenManager

class SyncLegalCallback(
    private val wrapper: BCWrapper
): (BCTokenManager.BCTokenResultCallback<BCLegal>) -> Unit {
    override fun invoke(callback: BCTokenManager.BCTokenResultCallback<BCLegal>) {
        wrapper.tokenManager.syncLegal(callback)
    }
}
