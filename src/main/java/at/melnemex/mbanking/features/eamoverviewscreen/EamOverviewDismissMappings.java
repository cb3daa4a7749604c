/*
 * Builds a lookup from DismissValue ordinal to 1 for DismissedToEnd, 2 for DismissedToStart and 0
 * for every other value.
 */
package at.melnemex.mbanking.features.eamoverviewscreen;

import androidx.compose.material3.DismissValue;

/** Maps DismissValue ordinals to the cases of the swipe-to-dismiss handling. */
public abstract class EamOverviewDismissMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[DismissValue.values().length];
        // Each assignment has its own guard, so a constant missing at run time leaves only its own
        // entry at 0.
        try {
            mapping[DismissValue.DismissedToEnd.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DismissValue.DismissedToStart.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
