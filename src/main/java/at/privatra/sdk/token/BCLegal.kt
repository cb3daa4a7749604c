/*
 * Models legal metadata as a version plus terms and privacy URLs, read from and written to JSON
 * that keeps the version at top level and the URLs inside a "legal" object.
 */
package at.privatra.sdk.token

import org.json.JSONObject

data class BCLegal(
    val version: Int,
    val termsAndConditionsUrl: String,
    val dataPrivacyUrl: String
) {
    companion object {
        @JvmStatic
        fun fromJson(json: String?): BCLegal? {
            json ?: return null
            val jsonObj = JSONObject(json)
            // A missing "legal" object makes getJSONObject throw, while absent version or URL
            // fields only fall back to the opt defaults.
            val payload = jsonObj.getJSONObject("legal")
            return BCLegal(
                version = jsonObj.optInt("version"),
                termsAndConditionsUrl = payload.optString("terms_and_conditions_url"),
                dataPrivacyUrl = payload.optString("data_privacy_url")
            )
        }
    }

    fun toJson(): String {
        return JSONObject().apply {
            put("terms_and_conditions_url", termsAndConditionsUrl)
            put("data_privacy_url", dataPrivacyUrl)
        }.let {
            JSONObject().apply {
                put("version", version)
                put("legal", it)
            }
        }.toString()
    }
}
