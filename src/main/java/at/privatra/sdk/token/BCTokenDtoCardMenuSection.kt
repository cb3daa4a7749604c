package at.privatra.sdk.token

import org.json.JSONException
import org.json.JSONObject

/**
 * One section of the card menu response: the items keyed by id, and the order to show them in.
 */
data class BCTokenDtoCardMenuSection(
    val privatraId: String?,
    val contractId: String?,
    val label: String?,
    val iconUrl: String?,
    val itemsOrder: List<String>?,
    val items: Map<String, BCTokenDtoCardMenuSectionItem>?
) {
    companion object {
        @Throws(JSONException::class)
        fun fromJson(json: String?): BCTokenDtoCardMenuSection? {
            return json?.let {
                val jsonObject = JSONObject(it)
                val itemsOrder = jsonObject.optJSONArray("items_order")?.let { array ->
                    List(array.length()) { i -> array.getString(i) }
                }
                val items = jsonObject.optJSONObject("items")?.let { itemsObject ->
                    buildMap {
                        for (key in itemsObject.keys()) {
                            BCTokenDtoCardMenuSectionItem.fromJson(key, itemsObject.getJSONObject(key))
                                .let { item -> put(key, item) }
                        }
                    }
                }
                BCTokenDtoCardMenuSection(
                    privatraId = jsonObject.getNullableString("privatra_id"),
                    contractId = jsonObject.getNullableString("contract_id"),
                    label = jsonObject.getNullableString("label"),
                    iconUrl = jsonObject.getNullableString("icon_url"),
                    itemsOrder = itemsOrder,
                    items = items
                )
            }
        }
    }
}

/** One item of a card menu section. */
data class BCTokenDtoCardMenuSectionItem(
    val itemId: String?,
    val iconUrl: String?,
    val menuItemUrl: String?,
    val label: String?,
    val value: String?
) {
    companion object {
        fun fromJson(itemId: String, jsonObject: JSONObject): BCTokenDtoCardMenuSectionItem {
            return BCTokenDtoCardMenuSectionItem(
                itemId = itemId,
                iconUrl = jsonObject.getNullableString("icon_url"),
                menuItemUrl = jsonObject.getNullableString("url"),
                label = jsonObject.getNullableString("label"),
                value = jsonObject.getNullableString("value")
            )
        }
    }
}
