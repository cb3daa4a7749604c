/*
 * Models a failed card authorisation, built from a JSON object through fromJson, with the card id
 * passed up to BCTokenDMSEvent.
 */
package at.privatra.sdk.token

import org.json.JSONObject

/**
 * Authorisation of the card failed.
 */
data class BCTokenDMSAuthorizationFailed(
    override val cardId: String,
    val merchantName: String,
    val currencyCode: String,
    val currencySymbol: String,
    val authorisationAmount: Int,
) : BCTokenDMSEvent(cardId) {

    companion object {
        /**
         * A null object yields null; the amount is read from the key amount, and a required key
         * that is missing or of the wrong type throws a JSONException.
         */
        fun fromJson(jsonObject: JSONObject?): BCTokenDMSAuthorizationFailed? {
            return jsonObject?.run {
                BCTokenDMSAuthorizationFailed(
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
