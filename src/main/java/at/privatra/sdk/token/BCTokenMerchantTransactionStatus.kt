/*
 * Parses a merchant transaction status reply, keeping only its transaction_state string.
 */
package at.privatra.sdk.token

import org.json.JSONObject

data class BCTokenMerchantTransactionStatus(
    val transactionState: String
) {
    companion object {
        /**
         * Null input returns null; malformed JSON or a missing transaction_state throws
         * JSONException.
         */
        fun fromJson(json: String?): BCTokenMerchantTransactionStatus? {
            json?.let {
                val jsonObject = JSONObject(json)
                return BCTokenMerchantTransactionStatus(
                    jsonObject.getString("transaction_state")
                )
            }
            return null
        }
    }
}
