/*
 * Array slots start at 0, so every DismissValue other than the two set below maps to 0.
 */
package at.melnemex.mbanking.features.orderrecipients.list;

import androidx.compose.material3.DismissValue;

/* Maps DismissValue ordinals to switch cases for the swipe-to-dismiss handling. */
public abstract class DismissValueMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[DismissValue.values().length];
        try {
            mapping[DismissValue.DismissedToEnd.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DismissValue.DismissedToStart.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
