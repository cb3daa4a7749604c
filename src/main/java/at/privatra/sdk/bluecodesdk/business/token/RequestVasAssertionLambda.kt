/*
 * Function object that sends a VAS assertion request to the wrapper's token manager. It passes the
 * DTO's claim token and nonce along with the caller's result callback.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.bluecodesdk.features.webview.vas.dto.VasAssertionRequestDto
import at.privatra.sdk.token.BCTokenManager

class RequestVasAssertionLambda(
    private val wrapper: BCWrapper,
    private val dto: VasAssertionRequestDto,
) : (BCTokenManager.BCTokenResultCallback<String>) -> Unit {
    override fun invoke(p1: BCTokenManager.BCTokenResultCallback<String>) {
        wrapper.tokenManager.requestVasAssertion(
            dto.claimToken,
            dto.nonce,
            p1
        )
    }

}
