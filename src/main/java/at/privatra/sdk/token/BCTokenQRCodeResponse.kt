/*
 * Parses a REST response body into the fields of a QR code action. The constructor reads the JSON
 * once, and the action it finds decides which other fields get filled. Webview actions fill the
 * URL and the mini-app data. Success and error fill the title, message and error code. Silent or
 * unknown actions, or a null response or body, leave every field other than action null.
 */
package at.privatra.sdk.token

import at.privatra.sdk.network.BCRestResponse
import org.json.JSONObject

class BCTokenQRCodeResponse(result: BCRestResponse?) {
    var action: QRCodeAction? = null
    var title: String? = null
    var message: String? = null
    var errorCode: String? = null
    var webViewUrl: String? = null
    var miniAppId: String? = null
    var activeCardRequired: Boolean? = null

    init {
        result?.responseBody?.let {
            val body = JSONObject(it)
            if (body.isNull("action").not()) {
                val action = body.getString("action")
                // getValue returns null for an unrecognized string, so an unknown action falls
                // through to the else branch and no further fields are read.
                this.action = QRCodeAction.getValue(action)
            }
            when (this.action) {
                QRCodeAction.WEBVIEW, QRCodeAction.WEBVIEW_INTERNAL -> {
                    if (body.isNull("webview_url").not()) {
                        this.webViewUrl = body.getString("webview_url")
                    }
                    if (body.isNull("data").not()) {
                        // The data value is read as text and parsed again as its own JSONObject;
                        // text that is not valid JSON makes the constructor throw a JSONException.
                        val data = JSONObject(body.getString("data"))
                        if (data.isNull("mini_app_id").not()) {
                            this.miniAppId = data.getString("mini_app_id")
                        }
                        // A missing or non-boolean flag gives false here, so activeCardRequired is
                        // non-null whenever data is present.
                        this.activeCardRequired = data.optBoolean("active_bank_account_required", false)
                    }
                }
                QRCodeAction.SUCCESS, QRCodeAction.ERROR -> {
                    if (body.isNull("title").not()) {
                        this.title = body.getString("title")
                    }
                    if (body.isNull("message").not()) {
                        this.message = body.getString("message")
                    }
                    if (body.isNull("error_code").not()) {
                        this.errorCode = body.getString("error_code")
                    }
                }
                else -> {
                    // ignore
                }
            }
        }
    }

    enum class QRCodeAction(val apiValue: String) {
        SILENT("silent"),
        WEBVIEW("webview"),
        /**
         * The API value new_webview maps to WEBVIEW_INTERNAL, which the parser handles exactly
         * like WEBVIEW.
         */
        WEBVIEW_INTERNAL("new_webview"),
        SUCCESS("success"),
        ERROR("error");

        companion object {
            fun getValue(value: String): QRCodeAction? {
                for (item in values()) {
                    // Matching ignores case, so "WEBVIEW" and "webview" both give WEBVIEW.
                    if (item.apiValue.compareTo(value, ignoreCase = true) == 0) {
                        return item
                    }
                }
                return null
            }
        }
    }
}
