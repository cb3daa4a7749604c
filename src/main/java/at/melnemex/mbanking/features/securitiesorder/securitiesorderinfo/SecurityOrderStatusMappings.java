/*
 * Builds a lookup table once at class load, sized to the number of SecurityOrderStatus values, and
 * publishes it through the static field.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo;

public abstract class SecurityOrderStatusMappings {
    // Maps SecurityOrderStatus ordinals to when-branch indexes.
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SecurityOrderStatus.values().length];
        // Each store sits in its own try, so a NoSuchFieldError while resolving the constant skips
        // just that store. A skipped slot keeps the default 0, while slots 0 to 3 receive 1 to 4.
        try {
            SecurityOrderStatus status = SecurityOrderStatus.INFO;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SecurityOrderStatus status = SecurityOrderStatus.INFO;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SecurityOrderStatus status = SecurityOrderStatus.INFO;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SecurityOrderStatus status = SecurityOrderStatus.INFO;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }

    public SecurityOrderStatusMappings() {
    }
}
