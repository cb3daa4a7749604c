/*
 * Fills a lookup table once, when the class loads, giving CLOSE_MATCH, MATCH, NO_MATCH and
 * NOT_APPLICABLE the cases 1 to 4; any other ordinal stays 0.
 */
package at.melnemex.mbanking.fragments.transfers;

import at.melnemex.mbanking.models.VopResultType;

// Maps VopResultType ordinals to the case numbers used by switches over the result type.
public abstract class VopResultTypeMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[VopResultType.values().length];
        // A constant absent from VopResultType throws NoSuchFieldError, which is caught so only
        // that entry stays 0.
        try {
            mapping[VopResultType.CLOSE_MATCH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VopResultType.MATCH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VopResultType.NO_MATCH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VopResultType.NOT_APPLICABLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
