/*
 * Parses one tutorial page from a JSON string. Both optional buttons go to the button parser,
 * which gives null when a button is missing or cannot be parsed.
 */
package at.privatra.sdk.token

import org.json.JSONObject

internal data class BCTokenDtoTutorialPage(
    val title: String,
    val titleColor: String?,
    val message: String,
    val imageUrl: String?,
    val fontColor: String?,
    val primaryButton: BCTokenDtoTutorialPageButton?,
    val secondaryButton: BCTokenDtoTutorialPageButton?
) {
    companion object {
        fun fromJson(json: String?): BCTokenDtoTutorialPage? {
            return if (json != null) {
                // The constructor is outside the try, so malformed JSON still throws to the
                // caller.
                val jsonObject = JSONObject(json)
                // A failure inside the try, such as a missing "body" key, gives null, and the
                // tutorial parser then skips this page.
                try {
                    // A missing or null title becomes an empty string, whereas the body is
                    // required.
                    BCTokenDtoTutorialPage(
                        jsonObject.getNullableString("title") ?: "",
                        jsonObject.getNullableString("title_color"),
                        jsonObject.getString("body"),
                        jsonObject.getNullableString("image_url"),
                        jsonObject.getNullableString("font_color"),
                        BCTokenDtoTutorialPageButton.fromJson(
                            jsonObject.getNullableString(
                                "primary_button"
                            )
                        ),
                        BCTokenDtoTutorialPageButton.fromJson(
                            jsonObject.getNullableString(
                                "secondary_button"
                            )
                        ),
                    )
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
        }
    }
}
