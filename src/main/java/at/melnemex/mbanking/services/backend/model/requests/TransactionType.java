/*
 * Lists the transaction kinds, each with a string code equal to its constant name, and maps a code
 * back to its constant through getByCode.
 */
package at.melnemex.mbanking.services.backend.model.requests;

import org.apache.commons.lang3.StringUtils;

public enum TransactionType {

    /**
     * Declaration order sets the ordinal values; since every code differs, getByCode finds at most
     * one match regardless of order.
     */
    ORDER("ORDER"),
    GEOCONTROL("GEOCONTROL"),
    LIMIT_ELECTRONICCASH("LIMIT_ELECTRONICCASH"),
    ADD_NEW_DEVICE("ADD_NEW_DEVICE"),
    BLOCK_ELECTRONICCASH("BLOCK_ELECTRONICCASH"),
    STRONG_AUTHENTICATION("STRONG_AUTHENTICATION"),
    STRONG_AUTHENTICATION_LOGIN("STRONG_AUTHENTICATION_LOGIN"),
    AGREEMENT("AGREEMENT"),
    PRIVATRA_ONBOARDING("PRIVATRA_ONBOARDING"),
    STANDINGORDER("STANDINGORDER"),
    CONTACT_DATA("CONTACT_DATA"),
    PINREORDER_ELECTRONICCASH("PINREORDER_ELECTRONICCASH"),
    DIRECT_DEBIT_RETURN("DIRECT_DEBIT_RETURN"),
    PERSONAL_FINANCE_MANAGER("PERSONAL_FINANCE_MANAGER"),
    INVESTOR_PROFILE("INVESTOR_PROFILE"),
    INVESTMENT_ORDER("INVESTMENT_ORDER"),
    BLOCK_CREDITCARD("BLOCK_CREDITCARD");

    private final String code;

    private TransactionType(String code) {
        this.code = code;
    }

    /**
     * Scans in declaration order and returns the first constant for which StringUtils.equals holds. Returns
     * null when nothing matches, so callers must check.
     */
    public static TransactionType getByCode(String code) {
        for (TransactionType transactionType : values()) {
            // StringUtils.equals is null-safe and case-sensitive, so getByCode(null) and
            // getByCode("order") both return null, while "ORDER" returns ORDER.
            if (StringUtils.equals(transactionType.getCode(), code)) {
                return transactionType;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

}
