package at.privatra.sdk.bluecodesdk.public_.models

/**
 * Loyalty data used by SDK UI, serialised to an escaped JSON string.
 */
class BCUiLoyaltyData {

    /**
     * One value per identifier; adding an existing identifier overwrites its value.
     */
    private val loyaltyData = HashMap<String, String>()

    fun addLoyaltyData(loyaltyIdentifier: String, value: String) {
        loyaltyData[loyaltyIdentifier] = value
    }

    fun clearData(){
        loyaltyData.clear()
    }

    /**
     * Entry order follows HashMap iteration, not insertion; no data gives {\"memberships\": []}.
     */
    internal fun toJsonString(): String {
        val memberships = mutableListOf<String>()
        loyaltyData.forEach {
            // dont use trimIndent or remove escapes here
            memberships.add("{\\\"identifier\\\" : \\\"${escape(it.key)}\\\", \\\"value\\\" : \\\"${escape(it.value)}\\\"}")
        }
        return "{\\\"memberships\\\": [${memberships.joinToString(",")}]}" // dont use trimIndent or remove escapes here
    }

    /**
     * Escapes a value for JSON, then escapes that result again, to match the escaped output.
     */
    private fun escape(text: String): String {
        val json = text.replace("\\", "\\\\").replace("\"", "\\\"")
        return json.replace("\\", "\\\\").replace("\"", "\\\"")
    }
}
