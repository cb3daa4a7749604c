package at.melnemex.mbanking.ui.component;

import androidx.compose.material3.DismissValue;

/**
 * Maps {@link DismissValue} constants to the branch indices of a when expression.
 */
public abstract class DismissSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[DismissValue.values().length];
        // If Default is missing from DismissValue at runtime, its slot stays 0 and class
        // initialization still succeeds instead of failing.
        try {
            is[DismissValue.Default.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
