/*
 * Concatenates three strings in order; CsrGenerator uses it for the subject.
 */
package at.privatra.sdk.token;

public final class StringFormatter {
    public static String format(final String first, final String second, final String third) {
        return first + second + third;
    }
}
