/*
 * Builds a table with one slot per ButtonAlignment constant that turns a slot index into a when
 * branch number: slot 2 gives 1, slot 0 gives 2 and slot 1 gives 3, and any other slot stays 0.
 */
package at.melnemex.mbanking.ui.component.butons;

/**
 * Maps {@link ButtonAlignment} constants to the branch indices of a when expression.
 */
public abstract class ButtonAlignmentSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[ButtonAlignment.values().length];
        try {
            ButtonAlignment alignment = ButtonAlignment.LEFT;
            is[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ButtonAlignment alignment = ButtonAlignment.LEFT;
            is[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ButtonAlignment alignment = ButtonAlignment.LEFT;
            is[1] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
