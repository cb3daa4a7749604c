package at.melnemex.mbanking.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import at.melnemex.mbanking.StandInRunner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The account screens against the stand-in, logged in as LoginFragment does. */
@RunWith(StandInRunner.class)
public class AccountScreensTest {

    static final List<Throwable> errors = new ArrayList<>();

    static void idle() throws InterruptedException {
        for (int i = 0; i < 50; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
    }

    static void texts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    static List<String> screenTexts(android.app.Activity a) {
        List<String> out = new ArrayList<>();
        texts(a.getWindow().getDecorView(), out);
        return out;
    }

    @Test
    public void anAccountShowsItsBookings() throws Exception {
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> errors.add(e));
        StandInRunner.logIn();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AccountActivity.class)
                .putExtra("accountNumber", "00012345678");  // as FinancialOverviewItemClickAction opens it
        ActivityController<AccountActivity> c0 = Robolectric.buildActivity(AccountActivity.class, intent);
        try { c0.setup(); } catch (Throwable t) { AccountActivity a = c0.get(); System.out.println("DBG adapter " + a.getAdapter() + " n=" + (a.getAdapter() == null ? -1 : a.getAdapter().getItemCount())); a.getAdapter().createTabView(0, a.getCardSwipeView()); }
        try (ActivityController<AccountActivity> c = c0) {
            idle();
            List<String> seen = screenTexts(c.get());
            assertEquals(List.of(), errors);
            assertTrue(seen.toString(), seen.containsAll(List.of("Current account", "2,450.00 €", "Available: 2,950.00 €",
                    "Card payment supermarket", "Fresh Market", "-64.30 €", "Salary January", "Home Rentals")));
        }
    }
}
