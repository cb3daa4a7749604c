/*
 * Builds a fixed set of accent colors once at class load, using Compose's ColorKt.Color, and
 * stores them as long because Color reaches Java as its packed bits. The fields are independent
 * values. Several of them are built from the same argument, so they compare equal but must each be
 * edited on their own.
 */
package at.melnemex.mbanking.ui.theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class AccentColors {
    /**
     * This is assigned in its declaration, which runs before the static block below because static
     * initializers execute in textual order.
     */
    public static final long primary = ColorKt.Color(4278206822L);
    public static final long lightBlue;
    public static final long neutral;
    public static final long error;
    public static final long success;
    public static final long warning;
    public static final long gray;
    public static final long whiteTransparent;
    public static final long lightBlue2;
    public static final long primaryDark;
    public static final long white;
    public static final long gray2;
    public static final long white2;
    public static final long primaryDark2;
    public static final long primary2;
    public static final long gray3;

    static {
        ColorKt.Color(1073757029);
        ColorKt.Color(4278196264L);
        // Uses the same argument as lightBlue2, so the two hold equal values. Changing one does
        // not change the other.
        lightBlue = ColorKt.Color(4281828787L);
        neutral = ColorKt.Color(4291615200L);
        ColorKt.Color(4278237667L);
        ColorKt.Color(4281558917L);
        ColorKt.Color(4284911011L);
        ColorKt.Color(4291615199L);
        ColorKt.Color(4292335578L);
        // Uses the same argument as BaseColors.error and StatusColors.statusCoral. These are
        // separate constants in three classes.
        error = ColorKt.Color(4290445312L);
        success = ColorKt.Color(4289185618L);
        // Uses the same argument as BaseColors.warning and StatusColors.statusAmber.
        warning = ColorKt.Color(4294942479L);
        ColorKt.Color(4293324015L);
        ColorKt.Color(4292242800L);
        ColorKt.Color(4292111986L);
        ColorKt.Color(583847116);
        gray = ColorKt.Color(4287598479L);
        ColorKt.Color(4294244343L);
        ColorKt.Color(4291611852L);
        ColorKt.Color(4289445312L);
        ColorKt.Color(2566914048L);
        ColorKt.Color(4289445311L);
        ColorKt.Color(2579217339L);
        // The argument fits in an int, so this calls the Int overload of Color. Values above
        // Integer.MAX_VALUE elsewhere must be written as long literals.
        whiteTransparent = ColorKt.Color(1308622847);
        lightBlue2 = ColorKt.Color(4281828787L);
        // Equals primaryDark2, and primary2 equals primary, so each twin pair shares one color but
        // is stored twice.
        primaryDark = ColorKt.Color(4279915638L);
        white = ColorKt.Color(4294967295L);
        // gray2 and gray3 share one argument, which differs from gray's.
        gray2 = ColorKt.Color(4284911011L);
        // Same argument as white, and also as BaseColors.white and BaseColors.onPrimary.
        white2 = ColorKt.Color(4294967295L);
        primaryDark2 = ColorKt.Color(4279915638L);
        primary2 = ColorKt.Color(4278206822L);
        gray3 = ColorKt.Color(4284911011L);
        ColorKt.Color(4278206822L);
        ColorKt.Color(4278206822L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4284911011L);
    }
}
