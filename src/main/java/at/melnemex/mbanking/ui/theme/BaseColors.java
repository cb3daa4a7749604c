/*
 * Builds the base palette once at class load through Compose's ColorKt.Color, plus an int constant
 * zero. Values that fit in an int use the Int overload of Color and larger ones use the Long
 * overload. Some fields repeat arguments used in other theme classes, but each class keeps its own
 * copy.
 */
package at.melnemex.mbanking.ui.theme;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

public abstract class BaseColors {
    public static final long white;
    public static final long backgroundOverlay;
    public static final long primary;
    public static final long disabled;
    public static final long error;
    public static final long success;
    public static final long warning;
    public static final long secondary;
    public static final long surface;
    public static final long onPrimary;
    public static final long outline;
    /**
     * A compile-time constant, so javac copies 0 into every caller. Changing it only takes effect
     * in callers after they are recompiled.
     */
    public static final int zero = 0;

    static {
        white = ColorKt.Color(4294967295L);
        // The argument fits in an int, so this calls the Int overload.
        backgroundOverlay = ColorKt.Color(1306853457);
        ColorKt.Color(306324339);
        ColorKt.Color(4294244343L);
        primary = ColorKt.Color(4293197905L);
        ColorKt.Color(4291611852L);
        ColorKt.Color(4287532691L);
        ColorKt.Color(2579217339L);
        ColorKt.Color(2566914048L);
        disabled = ColorKt.Color(4289445311L);
        // Same argument as AccentColors.error and StatusColors.statusCoral. Editing one leaves the
        // others unchanged.
        error = ColorKt.Color(4290445312L);
        success = ColorKt.Color(4278418736L);
        // Same argument as AccentColors.warning and StatusColors.statusAmber.
        warning = ColorKt.Color(4294942479L);
        ColorKt.Color(4285568112L);
        ColorKt.Color(4292242800L);
        ColorKt.Color(4289445312L);
        secondary = ColorKt.Color(4282524531L);
        ColorKt.Color(4292111986L);
        ColorKt.Color(4293546349L);
        ColorKt.Color(583847116);
        ColorKt.Color(4288778681L);
        surface = ColorKt.Color(4293123818L);
        ColorKt.Color(4290756543L);
        // Equals white, since both use one argument, but the two are stored as separate fields.
        onPrimary = ColorKt.Color(4294967295L);
        outline = ColorKt.Color(4291611852L);
        ColorKt.Color(524567620);
    }
}
