package at.privatra.sdk.token

import org.json.JSONException
import org.json.JSONObject

/**
 * The server's answer to "mode_select": whether requests are to carry a header signature. A
 * missing "signature" reads as false; a null body throws.
 */
data class BCTokenDtoSecurityMode(val isSignature: Boolean) {
    companion object {
        @Throws(JSONException::class)
        fun fromJson(json: String?): BCTokenDtoSecurityMode {
            return BCTokenDtoSecurityMode(JSONObject(json ?: throw JSONException("No security mode")).optBoolean("signature", false))
        }
    }
}
