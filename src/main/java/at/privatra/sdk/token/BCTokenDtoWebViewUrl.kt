/*
 * Wraps the optional "webview_url" field from a JSON string.
 */
package at.privatra.sdk.token

import org.json.JSONObject

internal data class BCTokenDtoWebViewUrl(val url: String?) {
    companion object {
        fun fromJson(json: String?): BCTokenDtoWebViewUrl? {
            return if (json != null) {
                val jsonObject = JSONObject(json)
                // A missing or null field gives an object with a null url, not an exception.
                BCTokenDtoWebViewUrl(jsonObject.getNullableString("webview_url"))
            } else {
                null
            }
        }
    }
}
