package at.privatra.sdk.token

import org.json.JSONObject

/**
 * How many cards a privatra id has onboarded ("public/onboarded_cards_count"). A missing "count"
 * reads as 0; a null body gives null.
 */
data class BCTokenDtoOnboardedCardsCount(val count: Int) {
    companion object {
        fun fromJson(json: String?): BCTokenDtoOnboardedCardsCount? {
            return if (json != null) BCTokenDtoOnboardedCardsCount(JSONObject(json).optInt("count", 0)) else null
        }
    }
}
