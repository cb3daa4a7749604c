/*
 * Currency input field that attaches a CurrencyTextWatcher, created around this view, in both
 * constructors and keeps a decimal-digit count in a public field, 2 by default.
 */
package at.melnemex.mbanking.uielements;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CurrencyEditText extends AppCompatEditText {
    public final Logger LOGGER = LoggerFactory.getLogger(CurrencyEditText.class);
    public final CurrencyTextWatcher textWatcher;
    public int numberOfDecimalDigits = 2;

    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        textWatcher = new CurrencyTextWatcher(this);
        addTextChangedListener(textWatcher);
    }

    public CurrencyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textWatcher = new CurrencyTextWatcher(this);
        addTextChangedListener(textWatcher);
    }

    /**
     * addTextChangedListener does not check for duplicates, so enabling twice registers the
     * watcher twice and each disable removes one registration.
     */
    public final void setWatcherEnabled(final boolean enabled) {
        if (enabled) {
            addTextChangedListener(textWatcher);
        } else {
            removeTextChangedListener(textWatcher);
        }
    }

    public void setNumberOfDecimalDigits(int numDigits) {
        this.numberOfDecimalDigits = numDigits;
    }
}
