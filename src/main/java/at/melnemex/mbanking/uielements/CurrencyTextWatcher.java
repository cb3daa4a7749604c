/*
 * Reformats what the user types into a CurrencyEditText. onTextChanged rebuilds the text from
 * digits, one leading minus sign and at most one decimal separator, trims extra fraction digits,
 * and writes the result back. While it writes, the watcher is detached so the rewrite does not
 * call it again. cursorPosition links the two callbacks: onTextChanged computes it, and
 * afterTextChanged clamps it, applies it as the caret and resets it to -1. Both callbacks do
 * nothing while the field lacks focus.
 */
package at.melnemex.mbanking.uielements;

import android.text.Editable;
import android.text.TextWatcher;

import org.apache.commons.lang3.StringUtils;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class CurrencyTextWatcher implements TextWatcher {

    public final CurrencyEditText editText;
    /**
     * Caret target passed from onTextChanged to afterTextChanged; -1 means no target is pending.
     */
    public int cursorPosition;
    public final char decimalSeparator;

    public CurrencyTextWatcher(CurrencyEditText editText) {
        this.editText = editText;
        cursorPosition = -1;
        // Locale-dependent separator, for example ',' in a German locale and '.' in a US locale;
        // every accepted separator keystroke is stored as this char.
        this.decimalSeparator = DecimalFormatSymbols.getInstance(Locale.getDefault()).getDecimalSeparator();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence input, int start, int before, int count) {
        if (!this.editText.hasFocus()) {
            return;
        }
        // The caret starts just after the inserted chars, so typing one char at start 3 gives 4;
        // each char dropped below moves it back by one.
        this.cursorPosition = start + count;
        // Without detaching, the clear and append at the end would re-enter this method.
        this.editText.removeTextChangedListener(this);
        int index = 0;
        int separatorIndex = -1;
        String text = "";
        // Rebuild the text from digits, one minus sign and one decimal separator.
        while (index < input.length()) {
            // Any char that is neither a digit nor '-' counts as a separator, so both '.' and ','
            // become decimalSeparator.
            if (!Character.isDigit(input.toString().charAt(index)) && input.toString().charAt(index) != '-') {
                // With no fraction digits allowed, every separator is dropped.
                if (this.editText.numberOfDecimalDigits <= 0) {
                    this.cursorPosition--;
                } else if (separatorIndex == -1) {
                    StringBuilder sb = new StringBuilder(text);
                    sb.append(this.decimalSeparator);
                    text = sb.toString();
                    // This records the separator's index in the input, not in the rebuilt text; it
                    // is later compared with start.
                    separatorIndex = index;
                } else {
                    this.cursorPosition--;
                }
            } else if (input.toString().charAt(index) == '-') {
                // Counts the minus signs already kept, so only the first '-' is appended.
                int minusCount = 0;
                if (!StringUtils.isEmpty(text) && !StringUtils.isEmpty("-")) {
                    int fromIndex = 0;
                    while (true) {
                        int indexOf = text.toString().indexOf("-", fromIndex);
                        if (indexOf == -1) {
                            break;
                        }
                        minusCount++;
                        fromIndex = indexOf + 1;
                    }
                }
                if (minusCount == 0) {
                    StringBuilder sb2 = new StringBuilder(text);
                    sb2.append(input.toString().charAt(index));
                    text = sb2.toString();
                } else {
                    this.cursorPosition--;
                }
            } else {
                StringBuilder sb3 = new StringBuilder(text);
                sb3.append(input.toString().charAt(index));
                text = sb3.toString();
            }
            index++;
        }
        int minusIndex = -1;
        if (!StringUtils.isEmpty(text)) {
            minusIndex = text.indexOf(45, 0);
        }
        // A minus sign is only kept at the start.
        if (minusIndex > 0 && !StringUtils.isEmpty(text) && text.indexOf(45) != -1) {
            // Strips every '-' from the text, for example "12-3" becomes "123".
            char[] chars = text.toCharArray();
            int length = 0;
            for (char ch : chars) {
                if (ch != '-') {
                    chars[length] = ch;
                    length++;
                }
            }
            text = new String(chars, 0, length);
        }
        // Counts the chars after the separator, for example "12,345" gives 3; with no separator
        // the substring is empty and the count is 0.
        int decimalDigits = StringUtils.length(StringUtils.substringAfter(text, "" + this.decimalSeparator));
        // A separator typed at the very start gets a leading zero, so ",5" becomes "0,5" and the
        // caret moves right.
        if (start == separatorIndex && start == 0) {
            text = "0" + text;
            this.cursorPosition++;
        }
        // Inserting the separator can leave too many digits after it; with 2 allowed, ',' typed
        // into "12345" at 2 gives "12,345", which is trimmed to "12,34".
        if (start == separatorIndex && decimalDigits > this.editText.numberOfDecimalDigits) {
            text = StringUtils.substring(text, 0, StringUtils.length(text) - (decimalDigits - this.editText.numberOfDecimalDigits));
        }
        // When the fraction is already full, a digit typed within the allowed places overwrites
        // the next one: with 2 allowed, '9' at 2 in "1,23" gives "1,923" and then "1,93". A digit
        // typed past them is dropped: '9' at 4 gives "1,239", then "1,23", and the caret steps
        // back.
        if (start > separatorIndex && separatorIndex >= 0 && decimalDigits > this.editText.numberOfDecimalDigits) {
            if (start - separatorIndex <= this.editText.numberOfDecimalDigits) {
                text = StringUtils.substring(text, 0, start + 1) + StringUtils.substring(text, start + 2);
            } else {
                text = StringUtils.substring(text, 0, start) + StringUtils.substring(text, start + 1);
                this.cursorPosition--;
            }
        }
        this.editText.getText().clear();
        this.editText.append(text);
        this.editText.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable m) {
        if ((!this.editText.hasFocus())) {
            return;
        }
        // Dropped or added chars can move the target past the end, so it is clamped, for example 7
        // on a length of 5 gives 5.
        this.editText.setSelection(Math.max(0, Math.min(this.cursorPosition, m.length())));
        this.cursorPosition = -1;
    }
}
