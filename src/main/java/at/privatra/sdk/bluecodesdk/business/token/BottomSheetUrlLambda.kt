/*
 * Function object that passes its result callback to the repository's token manager to fetch the
 * bottom sheet web view URL.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.token.BCTokenManager

class BottomSheetUrlLambda(
    private val repository: WebRepositoryImpl,
) : (BCTokenManager.BCTokenResultCallback<String>) -> Unit {
    override fun invoke(p1: BCTokenManager.BCTokenResultCallback<String>) {
        repository.tokenManager.getBottomSheetWebViewUrl(p1)
    }
}
