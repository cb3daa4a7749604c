/*
 * Forwards a token DMS authorisation event to the main bridge, choosing the bridge call by the
 * event's concrete type. Each branch converts the event to a DTO that carries the given token and
 * serialises it to JSON. Events of any other type fall through every check and are ignored without
 * error.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.rust.BridgeEventHandler
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.toAuthorisationConfirmationRequestDto
import at.privatra.sdk.bluecodesdk.rust.dtos.toAuthorisationDeclinedDto
import at.privatra.sdk.bluecodesdk.rust.dtos.toAuthorisationResultDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import at.privatra.sdk.token.BCTokenDMSAuthorizationConfirmationRequest
import at.privatra.sdk.token.BCTokenDMSAuthorizationDeclined
import at.privatra.sdk.token.BCTokenDMSAuthorizationFailed
import at.privatra.sdk.token.BCTokenDMSAuthorizationSuccessful
import at.privatra.sdk.token.BCTokenDMSEvent

internal class DmsAuthorisationEventForwarder(
    private val event: BCTokenDMSEvent,
    private val handler: BridgeEventHandler,
    private val token: String
) {
    operator fun invoke() {
        // The smart cast after each is check lets the type-specific conversion extension be called
        // on event.
        if (event is BCTokenDMSAuthorizationConfirmationRequest) {
            NativeJsBridge.authorisationConfirmationRequest(
                handler.mainBridge.bridge,
                event.toAuthorisationConfirmationRequestDto(token).toJson()
            )
        } else if (event is BCTokenDMSAuthorizationSuccessful) {
            NativeJsBridge.authorisationSuccessful(
                handler.mainBridge.bridge, event.toAuthorisationResultDto(token).toJson()
            )
        } else if (event is BCTokenDMSAuthorizationFailed) {
            // Failed and declined events both use the declined DTO but go to different bridge
            // calls.
            NativeJsBridge.authorisationFailed(
                handler.mainBridge.bridge, event.toAuthorisationDeclinedDto(token).toJson()
            )
        } else if (event is BCTokenDMSAuthorizationDeclined) {
            NativeJsBridge.authorisationDeclined(
                handler.mainBridge.bridge, event.toAuthorisationDeclinedDto(token).toJson()
            )
        }
    }
}
