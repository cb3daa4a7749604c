/*
 * Turns an approved-authorisation JSON payload into a typed event that carries the card, merchant,
 * currency and amount fields.
 */
package at.privatra.sdk.token

import org.json.JSONException
import org.json.JSONObject

data class BCTokenDMSAuthorizationSuccessful(
    override val cardId: String,
    val merchantName: String,
    val currencyCode: String,
    val currencySymbol: String,
    val authorisationAmount: Int,
) : BCTokenDMSEvent(cardId) {
    companion object {
        @Throws(JSONException::class)
        fun fromJson(jsonObject: JSONObject?): BCTokenDMSAuthorizationSuccessful? {
            // A null object yields null. A missing key, or an amount that cannot be read as an
            // int, makes getString or getInt throw JSONException instead of returning a partial
            // event.
            return jsonObject?.let {
                BCTokenDMSAuthorizationSuccessful(
                    cardId = it.getString("card_id"),
                    merchantName = it.getString("merchant_name"),
                    currencyCode = it.getString("currency_code"),
                    currencySymbol = it.getString("currency_symbol"),
                    authorisationAmount = it.getInt("amount"),
                )
            }
        }
    }
}
