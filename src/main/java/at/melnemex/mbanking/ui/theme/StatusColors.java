/*
 * Builds a named set of status colors once at class load through ColorKt.Color, stored as long
 * packed Color bits, plus an int constant zero. The order of assignment differs from the order of
 * declaration, which is fine because no field depends on another. Some values duplicate those in
 * BaseColors and AccentColors as separate copies.
 */
package at.melnemex.mbanking.ui.theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class StatusColors {
    public static final
    long statusAmber;
    public static final
    long statusBlue;
    public static final
    long statusCoral;
    public static final
    long statusGreen;
    public static final
    long statusLavender;
    public static final
    long statusLime;
    public static final
    long statusNavy;
    public static final
    long statusPink;
    public static final
    long statusRed;
    public static final
    long statusTeal;
    /**
     * A compile-time constant, so its value 0 is copied into each caller at compile time.
     */
    public static final int zero = 0;
    public static final
    long statusTransparentGray;

    public static final
    long statusYellow;

    static {
        statusRed = ColorKt.Color(4291362816L);
        ColorKt.Color(1086914560);
        statusBlue = ColorKt.Color(4284025609L);
        ColorKt.Color(4294967295L);
        statusGreen = ColorKt.Color(4281353548L);
        statusPink = ColorKt.Color(4293256682L);
        statusLime = ColorKt.Color(4294177779L);
        ColorKt.Color(2579217339L);
        ColorKt.Color(2566914048L);
        statusNavy = ColorKt.Color(4279141421L);
        // Same argument as BaseColors.error and AccentColors.error. Changing one leaves the others
        // unchanged.
        statusCoral = ColorKt.Color(4290445312L);
        // Same argument as the warning fields of BaseColors and AccentColors.
        statusAmber = ColorKt.Color(4294942479L);
        ColorKt.Color(4292242800L);
        ColorKt.Color(4290248704L);
        ColorKt.Color(4289445312L);
        statusTeal = ColorKt.Color(4287532691L);
        ColorKt.Color(4292111986L);
        statusYellow = ColorKt.Color(4291297280L);
        ColorKt.Color(4289445311L);
        ColorKt.Color(583847116);
        ColorKt.Color(4294244343L);
        ColorKt.Color(4291611852L);
        statusLavender = ColorKt.Color(4293058530L);
        ColorKt.Color(4292138196L);
        ColorKt.Color(4286677377L);
        // The argument fits in an int, so this goes through the Int overload of Color.
        statusTransparentGray = ColorKt.Color(524567620);
        ColorKt.Color(315162624);
    }
}
