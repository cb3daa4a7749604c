/*
 * Names the app features as enum constants, each carrying a string code, and turns an incoming
 * code back into its constant through a case-insensitive lookup that yields null when nothing
 * matches.
 */
package at.melnemex.mbanking.models

enum class AppFeature(val code: String) {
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
    ESHOP("ESHOP"),
    FAQS_IMPRINT("FAQS_IMPRINT"),

    ROOJOOM("ROOJOOM"),
    MEDALLIA_AT("MEDALLIA_AT"),
    MEDALLIA_DE("MEDALLIA_DE"),
    MEDALLIA_CZ("MEDALLIA_CZ"),
    MEDALLIA_SK("MEDALLIA_SK"),
    MEDALLIA_HU("MEDALLIA_HU"),
    SECURITIES_ORDER("SECURITIES_ORDER"),
    SECURITIES_ORDERBOOK("SECURITIES_ORDERBOOK"),
    SETTINGS_BIGDATA_AVAILABLE("SETTINGS_BIGDATA_AVAILABLE"),

    /**
     * Unlike the other entries its code is lowercase, yet findByCode still maps "EAM" here because
     * it compares ignoring case.
     */
    EAM("eam"),
    DEVICE_PAIRING("DEVICE_PAIRING");

    companion object {
        /**
         * Null input and unknown codes both return null; for example "self_transfer" matches
         * SELF_TRANSFER.
         */
        fun findByCode(code: String?): AppFeature? =
            if (code == null) null else entries.find { it.code.equals(code, ignoreCase = true) }
    }
}
