/*
 * Carries out merchant-token approvals and cancellations asked for by the bridge and reports each
 * outcome back to the main bridge. Both branches share one shape: call BCWrapper with the payload
 * token, then send a SetMerchantTokenConfirmationResultDto whose flag says whether the attempt
 * succeeded and whose action names the request being answered.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.MerchantTokenConfirmationActions
import at.privatra.sdk.bluecodesdk.rust.dtos.SetMerchantTokenConfirmationResultDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import timber.log.Timber

class MerchantTokenHandler(
    val wrapper: BCWrapper,
) : EventHandler {

    override suspend fun handle(mainContext: NativeJsBridge, localContext: NativeJsBridge, event: BridgeEvent): Boolean {
        if (event is BridgeEvent.MerchantTokenApproved) {
            val payload = event.payload
            // Any throwable is caught, including one from the success report itself; for example,
            // if approveMerchantToken throws, the error is logged and the bridge receives false
            // with APPROVED.value.
            try {
                wrapper.approveMerchantToken(payload.token)
                NativeJsBridge.setMerchantTokenConfirmationResult(
                    mainContext.bridge,
                    SetMerchantTokenConfirmationResultDto(true, MerchantTokenConfirmationActions.APPROVED.value).toJson()
                )
            } catch (e: Throwable) {
                Timber.e(e, "Error Approving merchant token")
                NativeJsBridge.setMerchantTokenConfirmationResult(
                    mainContext.bridge,
                    SetMerchantTokenConfirmationResultDto(false, MerchantTokenConfirmationActions.APPROVED.value).toJson()
                )
            }
            // The event counts as handled even when approval failed; failure shows only in the DTO
            // flag.
            return true
        } else if (event is BridgeEvent.MerchantTokenCanceled) {
            val payload = event.payload
            try {
                // Same pattern as approval, with CANCEL.value as the action in both outcomes.
                wrapper.cancelMerchantToken(payload.token)
                NativeJsBridge.setMerchantTokenConfirmationResult(
                    mainContext.bridge,
                    SetMerchantTokenConfirmationResultDto(true, MerchantTokenConfirmationActions.CANCEL.value).toJson()
                )
            } catch (e: Throwable) {
                Timber.e(e, "Error canceling merchant token payment")
                NativeJsBridge.setMerchantTokenConfirmationResult(
                    mainContext.bridge,
                    SetMerchantTokenConfirmationResultDto(false, MerchantTokenConfirmationActions.CANCEL.value).toJson()
                )
            }
            return true
        } else {
            // Events other than the two token decisions return false.
            return false
        }
    }
}
