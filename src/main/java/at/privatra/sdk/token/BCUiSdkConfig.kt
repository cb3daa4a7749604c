/*
 * Holds flags that switch parts of the card UI, the value-added view and external callbacks on or
 * off, plus an app type, and converts them to and from a nested JSON string. fromJson requires the
 * "vas", "external_callbacks" and "card" objects and "card.header", and throws JSONException if
 * any of them is missing. Each individual flag falls back to a default when it is absent. toJson
 * writes the same nested layout back.
 */
package at.privatra.sdk.token

import org.json.JSONException
import org.json.JSONObject

data class BCUiSdkConfig internal constructor(
        val isCardHeader: Boolean,
        val isCardHeaderCameraButton: Boolean,
        val isCardHeaderOverflowMenu: Boolean,
        val isCardHeaderLogo: Boolean,
        val isCardBoarder: Boolean,
        val isDefaultCard: Boolean,
        val isCardCallback: Boolean,
        val isWebViewCallback: Boolean,
        val isVasView: Boolean,
        val isVasFullscreenEnabled: Boolean,
        val appType: AppType,
        val hasSuggestionsEnabled: Boolean
) {
    companion object {
        @Throws(JSONException::class)
        fun fromJson(json: String?): BCUiSdkConfig? {
            if (json == null) {
                return null
            } else {
                // JSONObject throws JSONException for malformed text, and the function passes it
                // on to the caller as declared by @Throws.
                val config = JSONObject(json)
                val vas = config.getJSONObject("vas");
                val externalCallbacks = config.getJSONObject("external_callbacks");
                val card = config.getJSONObject("card");
                val header = card.getJSONObject("header")
                // Most flags default to true when absent; only enable_fullscreen and
                // has_suggestions_enabled default to false. show_settings_icon is read from card
                // rather than header, even though it fills isCardHeaderOverflowMenu.
                return BCUiSdkConfig(
                        header.optBoolean("is_enabled", true),
                        header.optBoolean("show_camera", true),
                        card.optBoolean("show_settings_icon", true),
                        header.optBoolean("show_logo", true),
                        card.optBoolean("is_border_shadow_enabled", true),
                        card.optBoolean("show_default_card", true),
                        externalCallbacks.optBoolean("notify_on_payment_result", true),
                        externalCallbacks.optBoolean("notify_on_card_settings_loading", true),
                        vas.optBoolean("is_enabled", true),
                        vas.optBoolean("enable_fullscreen", false),
                        if (config.optString("app_type", "").equals("MERCHANT_SCAN", true)) AppType.MERCHANT_SCAN else AppType.USER_SCAN,
                        config.optBoolean("has_suggestions_enabled", false)
                )
            }
        }
    }

    @Throws(JSONException::class)
    fun toJson(): String {
        val vas = JSONObject()
        vas.put("is_enabled", this.isVasView)
        vas.put("enable_fullscreen", this.isVasFullscreenEnabled)
        val externalCallbacks = JSONObject()
        externalCallbacks.put("notify_on_payment_result", this.isCardCallback)
        externalCallbacks.put("notify_on_card_settings_loading", this.isWebViewCallback)
        val header = JSONObject()
        header.put("is_enabled", this.isCardHeader)
        header.put("show_camera", this.isCardHeaderCameraButton)
        header.put("show_logo", this.isCardHeaderLogo)
        val card = JSONObject()
        card.put("show_settings_icon", this.isCardHeaderOverflowMenu)
        card.put("is_border_shadow_enabled", this.isCardBoarder)
        card.put("show_default_card", this.isDefaultCard)
        // The header object is nested inside card, matching the path that fromJson reads with
        // card.getJSONObject("header").
        card.put("header", header);
        val json = JSONObject()
        json.put("vas", vas);
        json.put("external_callbacks", externalCallbacks)
        json.put("card", card)
        json.put("has_suggestions_enabled", this.hasSuggestionsEnabled)
        return json.toString()
    }

    /**
     * Parsed from the top-level app_type key, compared ignoring case: "merchant_scan" gives
     * MERCHANT_SCAN, and any other value or a missing key gives USER_SCAN.
     */
    enum class AppType {
        MERCHANT_SCAN,
        USER_SCAN
    }
}
