package android.support.v4.media;

/**
 * Ends the text of a toString(): appends the last value and the closing characters.
 */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    public static String finish(StringBuilder sb, String value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
