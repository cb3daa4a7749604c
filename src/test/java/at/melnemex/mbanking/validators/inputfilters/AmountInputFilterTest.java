package at.melnemex.mbanking.validators.inputfilters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.text.SpannedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An amount keeps at most one decimal separator with at most two digits after it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AmountInputFilterTest {

    private final AmountInputFilter filter = new AmountInputFilter();

    /** Types {@code typed} over dest[dstart, dend) and returns the filter's answer. */
    private CharSequence type(String dest, int dstart, int dend, String typed) {
        return filter.filter(typed, 0, typed.length(), new SpannedString(dest), dstart, dend);
    }

    @Test
    public void editsAreJudgedByTheWholeResultingAmount() {
        assertNull(type("12,", 3, 3, "5"));
        assertNull(type("12.5", 4, 4, "0"));
        assertNull(type("1.999", 2, 5, "5"));

        assertEquals("", type("1.23", 4, 4, "4"));
        assertEquals("", type("1,2", 3, 3, ","));
        assertEquals("", type("10", 0, 0, ".5,"));
    }
}
