/*
 * Lists feature types, each carrying a string code, and maps a code back to its entry. findByCode
 * compares codes without regard to case, so callers may pass any casing. Only EAM carries a
 * SerializedName annotation, so Gson matches every other entry by its constant name.
 */
package at.melnemex.mbanking.services.backend.model.responses

import com.google.gson.annotations.SerializedName

enum class FeatureTypeResponse(val code: String) {

    FINANCIAL_OVERVIEW("FINANCIAL_OVERVIEW"),
    TRANSFER("TRANSFER"),
    SELF_TRANSFER("SELF_TRANSFER"),
    ORDER_STATE_OVERVIEW("ORDER_STATE_OVERVIEW"),
    STANDING_ORDER_OVERVIEW("STANDING_ORDER_OVERVIEW"),
    PERSONAL_FINANCE_MANAGER_AVAILABLE("PERSONAL_FINANCE_MANAGER_AVAILABLE"),
    PERSONAL_FINANCE_MANAGER_ENABLED("PERSONAL_FINANCE_MANAGER_ENABLED"),
    PRIVATRA("PRIVATRA"),
    ELECTRONIC_CASH_CARD_OVERVIEW("ELECTRONIC_CASH_CARD_OVERVIEW"),
    EBOX("EBOX"),
    PUSH_NOTIFICATIONS("PUSH_NOTIFICATIONS"),
    NEWS("NEWS"),
    CURRENCY_CALCULATOR("CURRENCY_CALCULATOR"),
    CONTACT_FEEDBACK("CONTACT_FEEDBACK"),
    SETTINGS("SETTINGS"),
    FAQS_IMPRINT("FAQS_IMPRINT"),
    ROOJOOM("ROOJOOM"),
    MEDALLIA_AT("MEDALLIA_AT"),
    MEDALLIA_DE("MEDALLIA_DE"),
    MEDALLIA_CZ("MEDALLIA_CZ"),
    MEDALLIA_SK("MEDALLIA_SK"),
    MEDALLIA_HU("MEDALLIA_HU"),
    SETTINGS_BIGDATA_AVAILABLE("SETTINGS_BIGDATA_AVAILABLE"),
    SECURITIES_ORDER("SECURITIES_ORDER"),
    SECURITIES_ORDERBOOK("SECURITIES_ORDERBOOK"),
    ESHOP("ESHOP"),
    /**
     * The code is lowercase, unlike every other entry, and Gson reads the bank's "eam" by this
     * name; findByCode still matches "EAM" because comparison ignores case.
     */
    @SerializedName("eam")
    EAM("eam"),
    DEVICE_PAIRING("DEVICE_PAIRING");

    companion object {
        /**
         * Returns null both for null input and for any code that matches no entry. For example,
         * findByCode("transfer") yields TRANSFER, while findByCode("UNKNOWN") goes through every
         * entry without a match and yields null.
         */
        fun findByCode(code: String?): FeatureTypeResponse? {
            if(code == null) {
                return null
            }
            // Scans the entries in declaration order, and the first match returns at once.
            values().forEach {
                if (it.code.equals(code, ignoreCase = true)) {
                    return it
                }
            }
            return null
        }
    }
}
