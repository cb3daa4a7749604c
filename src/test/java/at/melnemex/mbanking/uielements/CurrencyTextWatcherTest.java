package at.melnemex.mbanking.uielements;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.ContextThemeWrapper;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An amount field keeps what is typed to a signed number with one separator and its decimal places. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CurrencyTextWatcherTest {

    private final Locale saved = Locale.getDefault();
    private CurrencyEditText amount;

    @Before
    public void showField() {
        Locale.setDefault(Locale.GERMANY);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        amount = new CurrencyEditText(new ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat_Light), null);
        activity.setContentView(amount);
        amount.requestFocus();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    /** Types each character at the cursor, as the keyboard does. */
    private String type(String keys) {
        for (char key : keys.toCharArray()) {
            amount.getText().insert(amount.getSelectionStart(), String.valueOf(key));
        }
        return amount.getText().toString();
    }

    @Test
    public void typedAmountsKeepOneSeparatorAndTwoDecimals() {
        assertEquals("12,50", type("12,507"));
        assertEquals(5, amount.getSelectionStart());
        amount.setSelection(3);
        assertEquals("12,90", type("9"));
        assertEquals(4, amount.getSelectionStart());

        amount.getText().clear();
        assertEquals("0,", type(","));
        assertEquals("0,5", type("5."));

        amount.getText().clear();
        assertEquals("-3,", type("-3-."));
    }

    @Test
    public void wholeAmountsTakeNoSeparatorAndUnfocusedTextIsLeftAlone() {
        amount.setNumberOfDecimalDigits(0);
        assertEquals("125", type("1,25"));

        CurrencyEditText unfocused = new CurrencyEditText(amount.getContext(), null);
        unfocused.setText("1.234,567");
        assertEquals("1.234,567", unfocused.getText().toString());
    }
}
