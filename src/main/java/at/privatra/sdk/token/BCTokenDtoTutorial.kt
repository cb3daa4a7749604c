/*
 * Builds a tutorial from a JSON string by passing each entry of the required "pages" array to the
 * page parser. Pages the parser rejects are dropped, so they do not fail the whole tutorial. The
 * two pagination colors are optional.
 */
package at.privatra.sdk.token

import java.util.LinkedList
import org.json.JSONObject

internal data class BCTokenDtoTutorial(
    val pages: LinkedList<BCTokenDtoTutorialPage>,
    val paginationPrimaryColor: String?,
    val paginationSecondaryColor: String?
) {
    companion object {
        fun fromJson(json: String?): BCTokenDtoTutorial? {
            return if (json != null) {
                val jsonObject = JSONObject(json)

                val pagesArray = LinkedList<BCTokenDtoTutorialPage>()
                // getJSONArray throws if "pages" is missing or is not an array, so that input
                // makes the whole parse throw.
                jsonObject.getJSONArray("pages").let { jsonArray ->
                    for (index in 0 until jsonArray.length()) {
                        BCTokenDtoTutorialPage.fromJson(jsonArray.get(index).toString())?.let {
                            pagesArray.add(it)
                        }
                    }
                }

                BCTokenDtoTutorial(
                    pagesArray,
                    jsonObject.getNullableString("pagination_indicator_primary_color"),
                    jsonObject.getNullableString("pagination_indicator_secondary_color"),
                )
            } else {
                null
            }
        }
    }
}
