package at.melnemex.mbanking.helpers.filters;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Rejects input that contains surrogate characters (characters outside the Basic Multilingual Plane).
 */
public final class SurrogateInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end - 1; i++) {
            if (Character.getType(source.charAt(i)) == Character.SURROGATE) {
                // An empty result discards the whole inserted range, not only the surrogate
                // character.
                return "";
            }
        }
        // Null tells the framework to accept the source text unchanged.
        return null;
    }
}
