package at.melnemex.mbanking.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.databinding.DataBindingUtil;
import at.melnemex.mbanking.databinding.CheckBoxLabelBinding;
import androidx.test.core.app.ApplicationProvider;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.PFMAccountActivity;
import at.melnemex.mbanking.activities.signing.PfmActivationFragment;
import at.melnemex.mbanking.activities.signing.SigningActivity;
import at.melnemex.mbanking.activities.pfm.PFMCategoriesActivity;
import at.melnemex.mbanking.activities.pfm.PFMDateSelectionActivity;
import at.melnemex.mbanking.activities.pfm.PFMSettingsActivity;
import at.melnemex.mbanking.fragments.pfm.PfmCategoryDetailFragment;
import at.melnemex.mbanking.fragments.pfm.PfmDateRangeFragment;
import at.melnemex.mbanking.fragments.pfm.PfmNavigationAction;
import at.melnemex.mbanking.models.pfm.DateRange;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.parceler.Parcels;
import org.robolectric.android.controller.ActivityController;

/** PFM: the activation screen lists the documents the bank asks the user to accept; an account's turnovers show its card; the date range and the categories open. */
@RunWith(StandInRunner.class)
public class PfmScreensTest {

    static void idle() throws InterruptedException {
        for (int i = 0; i < 50; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
    }

    @Test
    public void theActivationScreenListsTheDocumentsToAccept() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        StandInRunner.await(StandInRunner.logIn().getFeatures()); // as the app does once logged in
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SigningActivity.class)
                .putExtra("TRANSACTION_TYPE", "PFM_ACTIVATION");
        ActivityController<SigningActivity> c = Robolectric.buildActivity(SigningActivity.class, intent).setup();
        idle();
        assertEquals(List.of(), errors);
        PfmActivationFragment f = (PfmActivationFragment) c.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals(1, f.signingContentBinding.container.getChildCount());
        assertEquals("Terms of the finance manager",
                ((CheckBoxLabelBinding) DataBindingUtil.getBinding(f.signingContentBinding.container.getChildAt(0))).labelText.getText().toString());
    }

    @Test
    public void anAccountsTurnoversShowItsCard() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        StandInRunner.logIn();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PFMAccountActivity.class)
                .putExtra("accountNumber", "12345678"); // as PfmOverviewCallback opens it
        try (ActivityController<PFMAccountActivity> c = Robolectric.buildActivity(PFMAccountActivity.class, intent).setup()) {
            idle();
            assertEquals(List.of(), errors);
            List<String> seen = new ArrayList<>();
            texts(c.get().getWindow().getDecorView(), seen);
            assertTrue(seen.toString(), seen.containsAll(List.of("Current account", "2,450.00 €")));
        }
    }

    @Test
    public void theDateRangeChoiceAndTheCategoriesOpen() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        StandInRunner.logIn();
        Intent range = new Intent(ApplicationProvider.getApplicationContext(), PFMDateSelectionActivity.class)  // as the overview opens it
                .putExtra("daterange", Parcels.wrap(new DateRange(LocalDate.now().minusMonths(1), LocalDate.now())));
        try (ActivityController<PFMDateSelectionActivity> c = Robolectric.buildActivity(PFMDateSelectionActivity.class, range).setup()) {
            idle();
            assertEquals(List.of(), errors);
            PfmDateRangeFragment f = (PfmDateRangeFragment) c.get().getSupportFragmentManager().getFragments().get(0);
            LocalDate oldest = java.time.Instant.ofEpochMilli(f.getMinDateMillis()).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
            assertEquals(LocalDate.now().minusMonths(12), oldest);  // the build's MAX_MONTH_HISTORY_PFM
        }

        Intent categories;
        try (ActivityController<PFMSettingsActivity> c = Robolectric.buildActivity(PFMSettingsActivity.class).setup()) {
            new PfmNavigationAction(c.get(), 0).invoke();  // the settings' categories row, with the screen's context
            categories = shadowOf(c.get()).getNextStartedActivity();
        }
        try (ActivityController<PFMCategoriesActivity> c = Robolectric.buildActivity(PFMCategoriesActivity.class, categories).setup()) {
            idle();
            List<String> seen = new ArrayList<>();
            texts(c.get().getWindow().getDecorView(), seen);
            assertTrue(seen.toString(), seen.containsAll(List.of("Income", "Living", "Other")));
            at.melnemex.mbanking.activities.StatementDetailTest.clickRow(c.get(), "Living");
            idle();
            assertEquals(List.of(), errors);
            assertTrue(c.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PfmCategoryDetailFragment);
            seen.clear();
            texts(c.get().getWindow().getDecorView(), seen);
            assertTrue(seen.toString(), seen.containsAll(List.of("Rent", "Groceries")));
        }
    }

    static void texts(android.view.View v, List<String> out) {
        if (v.getVisibility() != android.view.View.VISIBLE) return;
        if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) texts(((android.view.ViewGroup) v).getChildAt(i), out);
    }
}
