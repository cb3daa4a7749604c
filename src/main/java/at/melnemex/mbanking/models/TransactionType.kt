/*
 * Lists the kinds of transaction, each carrying the same string as its code. getByCode turns a
 * code string back into its constant.
 */
package at.melnemex.mbanking.models

import org.apache.commons.lang3.StringUtils

enum class TransactionType(val code: String) {
    ORDER("ORDER"),
    GEOCONTROL("GEOCONTROL"),
    LIMIT_ELECTRONICCASH("LIMIT_ELECTRONICCASH"),
    ADD_NEW_DEVICE("ADD_NEW_DEVICE"),
    BLOCK_ELECTRONICCASH("BLOCK_ELECTRONICCASH"),
    PINREORDER_ELECTRONICCASH("PINREORDER_ELECTRONICCASH"),
    STRONG_AUTHENTICATION("STRONG_AUTHENTICATION"),
    STRONG_AUTHENTICATION_LOGIN("STRONG_AUTHENTICATION_LOGIN"),
    AGREEMENT("AGREEMENT"),
    CONTACT_DATA("CONTACT_DATA"),
    PRIVATRA_ONBOARDING("PRIVATRA_ONBOARDING"),
    STANDINGORDER("STANDINGORDER"),
    PERSONAL_FINANCE_MANAGER("PERSONAL_FINANCE_MANAGER"),
    DIRECT_DEBIT_RETURN("DIRECT_DEBIT_RETURN"),
    INVESTOR_PROFILE("INVESTOR_PROFILE"),
    INVESTMENT_ORDER("INVESTMENT_ORDER"),
    BLOCK_CREDITCARD("BLOCK_CREDITCARD");

    companion object {
        /**
         * Scans the constants in declaration order with the null-safe StringUtils.equals. No
         * constant has a null code, so a null or unknown code such as "order" returns null, since
         * matching is case-sensitive.
         */
        fun getByCode(code: String?): TransactionType? {
            for (type in values()) {
                if (StringUtils.equals(type.code, code)) {
                    return type
                }
            }
            return null
        }
    }
}
