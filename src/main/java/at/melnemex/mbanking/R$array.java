/*
 * Holds two static int identifiers for array resources, read by field name.
 */
package at.melnemex.mbanking;

/**
 * Array resource identifiers.
 */
public final class R$array {
    private R$array() {}

    public static int constant_symbols_cz = 2130903041;
    public static int constant_symbols_sk = 2130903042;
}
