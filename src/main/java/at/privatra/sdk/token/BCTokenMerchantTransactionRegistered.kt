/*
 * Parses the JSON registration reply of a merchant transaction into check-in code, transaction id
 * and optional acquirer authorization id.
 */
package at.privatra.sdk.token

import org.json.JSONObject

data class BCTokenMerchantTransactionRegistered(
    val checkinCode: String,
    val transactionId: String,
    val acquirerAuthorizationId: String?
) {
    companion object {
        fun fromJson(json: String?): BCTokenMerchantTransactionRegistered? {
            json?.let {
                // Malformed JSON, or a missing checkin_code or transaction_id, throws
                // JSONException; only a null input yields null.
                val jsonObject = JSONObject(json)
                return BCTokenMerchantTransactionRegistered(
                    checkinCode = jsonObject.getString("checkin_code"),
                    transactionId = jsonObject.getString("transaction_id"),
                    acquirerAuthorizationId = jsonObject.getNullableString("acquirer_authorization_id")
                )
            }
            return null
        }
    }

}
