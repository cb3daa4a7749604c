/*
 * Parses a JSON string into a menu with an optional wallet section and a list of card sections. It
 * accepts either a single "card" entry or a "cards" array, and each section's own fromJson parses
 * it.
 */
package at.privatra.sdk.token

import org.json.JSONException
import org.json.JSONObject

data class BCTokenDtoCardMenu(
    val walletSection: BCTokenDtoCardMenuSection?,
    val cardSection: List<BCTokenDtoCardMenuSection>?
) {
    companion object {
        @Throws(JSONException::class)
        fun fromJson(json: String?): BCTokenDtoCardMenu? {
            // A null input returns null, and malformed text makes the JSONObject constructor throw
            // JSONException.
            return json?.let {
                val jsonObject = JSONObject(it)

                val walletSection = BCTokenDtoCardMenuSection.fromJson(jsonObject.getNullableString("wallet"))

                // "card" wins when both keys exist. A single card becomes a one-element list, or a
                // null list if it parses to null. With neither key the list is null.
                val cardSection: List<BCTokenDtoCardMenuSection>? = when {
                    jsonObject.has("card") -> {
                        BCTokenDtoCardMenuSection.fromJson(jsonObject.getNullableString("card"))?.let { listOf(it) }
                    }

                    jsonObject.has("cards") -> {
                        val jsonArray = jsonObject.getJSONArray("cards")
                        buildList {
                            for (i in 0 until jsonArray.length()) {
                                // Entries that parse to null are skipped, so a two-item array with
                                // one such entry gives a one-element list.
                                BCTokenDtoCardMenuSection.fromJson(jsonArray.getString(i))?.let { add(it) }
                            }
                        }
                    }

                    else -> null
                }

                BCTokenDtoCardMenu(walletSection = walletSection, cardSection = cardSection)
            }
        }
    }
}
