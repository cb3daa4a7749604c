/*
 * Builds a table from StandingOrderStatus ordinal to a case number: DELETED 1, ACTIVE 2, PAUSED 3,
 * INACTIVE 4. A switch can then branch on mapping[status.ordinal()].
 */
package at.melnemex.mbanking.activities.signing;

import at.melnemex.mbanking.models.StandingOrderStatus;

public abstract class StandingOrderStatusSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[StandingOrderStatus.values().length];
        // Each entry is guarded on its own. If a constant is missing at run time, the
        // NoSuchFieldError is swallowed and that slot stays 0, like any status not listed.
        try {
            mapping[StandingOrderStatus.DELETED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StandingOrderStatus.ACTIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StandingOrderStatus.PAUSED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StandingOrderStatus.INACTIVE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
