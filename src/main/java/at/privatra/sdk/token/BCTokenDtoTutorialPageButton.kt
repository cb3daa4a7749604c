/*
 * Parses one tutorial button from a JSON string. A button comes out only when "action" and "label"
 * are present and byValue recognises the action.
 */
package at.privatra.sdk.token

import org.json.JSONObject

internal data class BCTokenDtoTutorialPageButton(
    val title: String,
    val backgroundColor: String?,
    val fontColor: String?,
    val url: String?,
    val action: BCTokenDtoTutorialButtonAction
) {
    companion object {
        fun fromJson(json: String?): BCTokenDtoTutorialPageButton? {
            return if (json != null) {
                val jsonObject = JSONObject(json)
                try {
                    // Any failure here is caught and gives null, including a missing key or an
                    // action that byValue does not recognise, which makes it throw. Malformed JSON
                    // still throws from the constructor above.
                    BCTokenDtoTutorialButtonAction.byValue(jsonObject.getString("action"))?.let {
                        BCTokenDtoTutorialPageButton(
                            jsonObject.getString("label"),
                            jsonObject.getNullableString("background_color"),
                            jsonObject.getNullableString("font_color"),
                            jsonObject.getNullableString("url"),
                            it
                        )
                    }
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
        }
    }
}
