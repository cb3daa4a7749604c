/*
 * Restricts edits to an amount field: each edit is applied to a copy of the current text, and the
 * edit is kept only if the result reads as digits with at most two decimals.
 */
package at.melnemex.mbanking.validators.inputfilters;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.Objects;

public final class AmountInputFilter implements InputFilter {
    @Override
    public CharSequence filter(
            final CharSequence source,
            final int start,
            final int end,
            final Spanned dest,
            final int dstart,
            final int dend
    ) {

        Objects.toString(source);
        Objects.toString(dest);

        // Splices source[start,end) into dest between dstart and dend, giving the text as it would
        // be after the edit.
        String value = new StringBuilder().append(
                dest.subSequence(0, dstart).toString()
        ).append(
                source.subSequence(start, end).toString()
        ).append(
                dest.subSequence(dend, dest.length()).toString()
        ).toString();

        if (value != null)
            value = value.replaceAll("[^0-9.,]", "");

        // After stripping, "12,5" and "12." pass, while "12.345" (three decimals) and "1.2.3"
        // fail.
        boolean wrongValue = !value.matches("[0-9]{0,}(([\\.|,][0-9]{0,2})?)");

        if(wrongValue) {
            // Under the InputFilter contract, an empty string rejects the edit and null keeps it
            // as typed.
            return "";
        }
        else
        {
            return null;
        }
    }
}
