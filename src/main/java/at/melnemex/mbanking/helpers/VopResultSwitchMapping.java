/*
 * Builds a lookup table once, when the class loads, that turns a VopResultType ordinal into a case
 * number from 1 to 5.
 */
package at.melnemex.mbanking.helpers;

import at.melnemex.mbanking.models.VopResultType;

public abstract class VopResultSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The slot for any constant not assigned below stays 0.
        int[] nArr = new int[VopResultType.values().length];
        // Each assignment sits in its own try, so a constant absent from VopResultType at runtime
        // (NoSuchFieldError) leaves only its slot at 0 and class initialization still completes.
        try {
            nArr[VopResultType.MATCH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            nArr[VopResultType.CLOSE_MATCH.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            nArr[VopResultType.NO_MATCH.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            nArr[VopResultType.NOT_APPLICABLE.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            nArr[VopResultType.NO_VERIFICATION_NECESSARY.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        $EnumSwitchMapping$0 = nArr;
    }
}
