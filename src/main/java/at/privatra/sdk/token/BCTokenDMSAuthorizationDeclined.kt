/*
 * Models a declined card authorisation and parses it from a JSON object through fromJson, passing
 * the card id up to BCTokenDMSEvent.
 */
package at.privatra.sdk.token

import org.json.JSONObject

/**
 * Authorisation of the card was declined.
 */
data class BCTokenDMSAuthorizationDeclined(
    override val cardId: String,
    val merchantName: String,
    val currencyCode: String,
    val currencySymbol: String,
    val authorisationAmount: Int,
) : BCTokenDMSEvent(cardId) {

    companion object {
        /**
         * Null input gives null; the amount comes from the key amount, not authorisation_amount,
         * and any missing required key makes the getter throw a JSONException.
         */
        fun fromJson(jsonObject: JSONObject?): BCTokenDMSAuthorizationDeclined? {
            return jsonObject?.run {
                BCTokenDMSAuthorizationDeclined(
                    cardId = getString("card_id"),
                    merchantName = getString("merchant_name"),
                    currencyCode = getString("currency_code"),
                    currencySymbol = getString("currency_symbol"),
                    authorisationAmount = getInt("amount")
                )
            }
        }
    }
}
