package at.melnemex.mbanking.activities;

import static at.melnemex.mbanking.activities.AccountScreensTest.errors;
import static at.melnemex.mbanking.activities.AccountScreensTest.idle;
import static at.melnemex.mbanking.activities.AccountScreensTest.screenTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import at.melnemex.mbanking.StandInRunner;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The card screens (electronic cash overview, card lock, card limits) against the stand-in. */
@RunWith(StandInRunner.class)
public class CardScreensTest {

    @Test
    public void theOverviewShowsTheDebitAndCreditCards() throws Exception {
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> errors.add(e));
        StandInRunner.logIn();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ElectronicCashOverviewActivity.class);
        try (ActivityController<ElectronicCashOverviewActivity> c = Robolectric.buildActivity(ElectronicCashOverviewActivity.class, intent).setup()) {
            idle();
            List<String> seen = screenTexts(c.get());
            assertEquals(List.of(), errors);
            assertTrue(seen.toString(), seen.containsAll(List.of("Debit card", "Credit card", "Anna Berger", "12/28", "Active")));
        }
    }
}
