/*
 * Holds two static int identifiers for boolean resources, read by field name.
 */
package at.melnemex.mbanking;

/**
 * Bool resource identifiers.
 */
public final class R$bool {
    private R$bool() {}

    public static int account_icon_visibility = 2131034114;
    public static int financial_icon_visibility = 2131034118;
}
