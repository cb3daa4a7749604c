package at.melnemex.mbanking.helpers.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.text.SpannedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Text fields refuse characters outside the Basic Multilingual Plane, such as emoji. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SurrogateInputFilterTest {

    private static CharSequence type(String typed) {
        return new SurrogateInputFilter().filter(typed, 0, typed.length(), new SpannedString("Miete "), 6, 6);
    }

    @Test
    public void anInsertionHoldingAnEmojiIsDroppedWholeAndOtherTextPasses() {
        assertEquals("", type("\uD83D\uDE00"));
        assertEquals("", type("Mai \uD83D\uDCB6 2026"));
        assertEquals("", type("x\uD83D\uDE00"));
        assertNull(type("Mai 2026 – Ä ß € ő č"));
        assertNull(type(""));
    }
}
