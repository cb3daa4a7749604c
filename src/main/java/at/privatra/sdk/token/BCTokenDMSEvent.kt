/*
 * Maps a notification type and its JSON payload to the matching event subtype, and each subtype's
 * own fromJson does the parsing.
 */
package at.privatra.sdk.token

import org.json.JSONException
import org.json.JSONObject

sealed class BCTokenDMSEvent(open val cardId: String) {
    companion object {
        /**
         * The when lists every constant without an else, so a new type needs a branch here.
         * Exceptions from the subtype parsers pass straight through.
         */
        @Throws(JSONException::class)
        fun fromJson(
            type: BCTokenDMSType,
            jsonObject: JSONObject?
        ): BCTokenDMSEvent? = when (type) {
            BCTokenDMSType.CONFIRMATION_REQUEST -> BCTokenDMSAuthorizationConfirmationRequest.fromJson(jsonObject)
            BCTokenDMSType.APPROVED -> BCTokenDMSAuthorizationSuccessful.fromJson(jsonObject)
            // User-declined notifications produce no event, even when a payload is present.
            BCTokenDMSType.DECLINED_BY_USER -> null
            BCTokenDMSType.DECLINED_GENERAL -> BCTokenDMSAuthorizationFailed.fromJson(jsonObject)
            BCTokenDMSType.DECLINED_ISSUER_NOT_SUPPORTED -> BCTokenDMSAuthorizationDeclined.fromJson(jsonObject)
        }
    }
}
