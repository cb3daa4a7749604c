package androidx.compose.ui.contentcapture;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Small helpers of the app's compiled Kotlin that the shrinker merged into one class.
 */
public final class a_2 {

    /**
     * The start of a compiled screen lambda: unboxes the changed flags and checks its two
     * parameters (activity and lifecycle event) for null.
     */
    public static int e(Number changed, Object first, String firstName, Object second, String secondName) {
        int i = changed.intValue();
        Intrinsics.checkNotNullParameter(first, firstName);
        Intrinsics.checkNotNullParameter(second, secondName);
        return i;
    }

    /** SimpleDateFormat(pattern, locale).format(date), checked for null. */
    public static String r(String pattern, Locale locale, Date date, String message) {
        String format = new SimpleDateFormat(pattern, locale).format(date);
        Intrinsics.checkNotNullExpressionValue(format, message);
        return format;
    }

    /** Appends text from index end on to builder and returns the whole string. */
    public static String s(StringBuilder builder, int end, String text) {
        String substring = text.substring(end);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        builder.append(substring);
        return builder.toString();
    }
}
