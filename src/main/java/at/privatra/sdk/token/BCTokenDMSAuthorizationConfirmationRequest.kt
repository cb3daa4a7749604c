/*
 * Models a request to confirm a card authorisation, holding merchant, currency, amount and
 * identifier details, and builds it from a JSON object through fromJson. The card id is handed to
 * BCTokenDMSEvent, and the two message fields are the only ones allowed to be null.
 */
package at.privatra.sdk.token

import org.json.JSONObject

/**
 * Ask for confirmation of an authorisation of a card with particular details.
 */
data class BCTokenDMSAuthorizationConfirmationRequest(
    override val cardId: String,
    val headerMessage: String?,
    val merchantName: String,
    val currencyCode: String,
    val currencySymbol: String,
    val authorisationAmount: Int,
    val authorisationId: String,
    val swipeMessage: String?,
    val uniqueRequestId: String
) : BCTokenDMSEvent(cardId) {
    companion object {
        /**
         * Returns null only when the given object is null; if a required key is absent or cannot
         * be converted, getString or getInt throws a JSONException rather than yielding null.
         */
        fun fromJson(jsonObject: JSONObject?): BCTokenDMSAuthorizationConfirmationRequest? {
            return jsonObject?.run {
                BCTokenDMSAuthorizationConfirmationRequest(
                    cardId = getString("card_id"),
                    headerMessage = getNullableString("header_message"),
                    merchantName = getString("merchant_name"),
                    currencyCode = getString("currency_code"),
                    currencySymbol = getString("currency_symbol"),
                    authorisationAmount = getInt("authorisation_amount"),
                    authorisationId = getString("authorisation_id"),
                    swipeMessage = getNullableString("swipe_message"),
                    uniqueRequestId = getString("unique_request_id")
                )
            }
        }
    }
}
