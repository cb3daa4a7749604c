/*
 * Turns JS approve and cancel decisions for a DMS authorisation into wrapper calls, and starts
 * forwarding of incoming DMS events. For both decisions, JS is first told the authorisation is in
 * progress. The wrapper then confirms or declines, using the authorisation ID and unique request
 * ID from the payload. The companion function is the entry point from the token side: it launches
 * a coroutine that builds a DmsAuthorisationEventForwarder and invokes it.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.BridgeEventHandler
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.toAuthorisationDeclinedDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import at.privatra.sdk.token.BCTokenDMSEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Handles [BridgeEvent]s for the DMS authorisation workflow.
 */
internal class DMSHandler(
    val wrapper: BCWrapper,
) : EventHandler {
    override suspend fun handle(mainContext: NativeJsBridge, localContext: NativeJsBridge, event: BridgeEvent): Boolean {
        when (event) {
            is BridgeEvent.AuthorisationApproved -> {
                val authorizationDetails = event.payload
                try {
                    NativeJsBridge.authorisationInProgress(mainContext.bridge)
                    wrapper.confirmDMSRequest(authorizationDetails.authorisationId, authorizationDetails.uniqueRequestId)
                } catch (t: Throwable) {
                    Timber.e(t, "Error Approving DMS")
                    NativeJsBridge.authorisationFailed(mainContext.bridge, authorizationDetails.toAuthorisationDeclinedDto().toJson())
                }
                return true
            }
            is BridgeEvent.AuthorisationCanceled -> {
                val authorizationDetails = event.payload
                try {
                    NativeJsBridge.authorisationInProgress(mainContext.bridge)
                    wrapper.declineDMSRequest(authorizationDetails.authorisationId, authorizationDetails.uniqueRequestId)
                    NativeJsBridge.authorisationCanceled(mainContext.bridge)
                } catch (t: Throwable) {
                    Timber.e(t, "Error canceling DMS")
                    // JS receives the canceled notice whether or not declining succeeded.
                    NativeJsBridge.authorisationCanceled(mainContext.bridge)
                }
                return true
            }
            else -> return false
        }
    }

    companion object {
        /**
         * Launches the handling of a DMS authorisation event in [mainCoroutineScope].
         */
        fun onDMSAuthorization(
            mainCoroutineScope: CoroutineScope,
            bridgeEventHandler: BridgeEventHandler,
            dmsEvent: BCTokenDMSEvent,
            cardReference: String,
        ) {
            mainCoroutineScope.launch {
                // The forwarder is created and invoked inside the launched coroutine, so
                // onDMSAuthorization returns without waiting for it.
                DmsAuthorisationEventForwarder(dmsEvent, bridgeEventHandler, cardReference)()
            }
        }
    }
}
