package at.melnemex.mbanking.activities;

import static at.melnemex.mbanking.activities.AccountScreensTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.pfm.PFMOverviewActivity;
import at.melnemex.mbanking.activities.pfm.PFMOverviewDetailActivity;
import at.melnemex.mbanking.fragments.pfm.PFMOverviewFragment;
import at.melnemex.mbanking.fragments.pfm.PfmFragment;
import at.melnemex.mbanking.fragments.pfm.PfmOverviewFragment;
import at.melnemex.mbanking.features.depot.DepotScreensTest;
import android.app.DatePickerDialog;
import at.melnemex.mbanking.models.pfm.DateRange;
import android.content.DialogInterface;
import at.melnemex.mbanking.activities.pfm.PFMDateSelectionActivity;
import at.melnemex.mbanking.databinding.CredentialsBinding;
import at.melnemex.mbanking.fragments.pfm.PfmDateRangeFragment;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import org.robolectric.shadows.ShadowDialog;
import at.melnemex.mbanking.models.pfm.PFMDataFilter;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** PFM: the overview's periods with the stand-in's sums, a period's categories, and a category's turnovers. */
@RunWith(StandInRunner.class)
public class PfmOverviewScreensTest {

    /** Clicks the clickable view around the shown text. */
    static void clickRow(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        DepotScreensTest.tap(v);
    }

    static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** The turnovers screen's rows as drawn in its window: each text lies in a row of the list, inside the window. */
    static void rowsDrawn(PFMAccountActivity a, String... texts) {
        DepotScreensTest.show(a);
        RecyclerView list = a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PfmFragment)
                .map(f -> ((PfmFragment) f).binding.recyclerView).findFirst().get();
        for (String text : texts) {
            View v = find(list, text);
            assertTrue(text + " not in the list's " + list.getChildCount() + " rows", v != null);
            DepotScreensTest.reach(v);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // the turnovers' header is drawn
    @Config(qualifiers = "w360dp-h640dp")
    public void theOverviewLeadsToTheCategoriesAndTheirTurnovers() throws Exception {
        recordErrors();
        StandInRunner.await(StandInRunner.logIn().getFeatures());
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PFMOverviewActivity.class);
        Intent detail, turnovers;
        try (ActivityController<PFMOverviewActivity> c = Robolectric.buildActivity(PFMOverviewActivity.class, intent).setup()) {
            idle();
            PFMOverviewFragment f = (PFMOverviewFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.fragment);
            DepotScreensTest.tap(f.binding.yearButton);  // the custom range: PFMDateSelectionActivity answers with a range
            idle();
            ShadowActivity.IntentForResult pick = shadowOf(c.get()).getNextStartedActivityForResult();
            shadowOf(c.get()).receiveResult(pick.intent, Activity.RESULT_OK, pickedRange(pick.intent, LocalDate.now().withDayOfYear(1)));
            idle();
            List<String> seen = screenTexts(c.get());
            assertEquals(List.of(), errors);
            String month = LocalDate.now().format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH));
            assertTrue(seen.toString(), seen.containsAll(List.of(month, "2,300.00 €", "914.30 €", "1,385.70 €")));
            RecyclerView list = f.binding.recyclerView;
            DepotScreensTest.tap(list.getChildAt(list.getChildCount() - 1));  // this month
            detail = shadowOf(c.get()).getNextStartedActivity();
        }
        try (ActivityController<PFMOverviewDetailActivity> c = Robolectric.buildActivity(PFMOverviewDetailActivity.class, detail).setup()) {
            idle();
            assertEquals(List.of(), errors);
            assertTrue(screenTexts(c.get()).toString(), screenTexts(c.get()).containsAll(List.of("Living", "914.30 €")));
            clickRow(c.get(), "Living");  // the expenses page: Living's subcategories
            idle();
            assertTrue(screenTexts(c.get()).toString(), screenTexts(c.get()).containsAll(List.of("Groceries", "64.30 €", "Rent", "850.00 €")));
            clickRow(c.get(), "Rent");  // a subcategory's turnovers
            turnovers = shadowOf(c.get()).getNextStartedActivity();
            assertEquals(List.of(), errors);
        }
        // the turnovers screen gets the subcategory's filter and lists its bookings
        assertEquals(PFMAccountActivity.class.getName(), turnovers.getComponent().getClassName());
        PFMDataFilter filter = Parcels.unwrap(turnovers.getParcelableExtra("pfmDataFilter"));
        assertEquals("RENT " + LocalDate.now().withDayOfMonth(1), filter.getCategory().getCategoryId() + " " + filter.getStartDate());
        try (ActivityController<PFMAccountActivity> c = Robolectric.buildActivity(PFMAccountActivity.class, turnovers).setup()) {
            idle();
            rowsDrawn(c.get(), "Rent January", "Home Rentals", "-850.00 €");
            assertTrue(screenTexts(c.get()).toString(), !screenTexts(c.get()).contains("Salary January"));
            assertEquals(List.of(), errors);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void salaryListsItsBookingsOnTheTurnoversScreen() throws Exception {
        recordErrors();
        StandInRunner.await(StandInRunner.logIn().getFeatures());
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PFMOverviewActivity.class);
        Intent detail, turnovers;
        try (ActivityController<PFMOverviewActivity> c = Robolectric.buildActivity(PFMOverviewActivity.class, intent).setup()) {
            idle();
            RecyclerView list = ((PFMOverviewFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.fragment)).binding.recyclerView;
            DepotScreensTest.tap(list.getChildAt(list.getChildCount() - 1));  // this month
            detail = shadowOf(c.get()).getNextStartedActivity();
        }
        try (ActivityController<PFMOverviewDetailActivity> c = Robolectric.buildActivity(PFMOverviewDetailActivity.class, detail).setup()) {
            idle();
            ((PfmOverviewFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.fragment)).binding.pager.setCurrentItem(1);  // swiped to the incomes
            idle();
            clickRow(c.get(), "Income");
            idle();
            clickRow(c.get(), "Salary");
            turnovers = shadowOf(c.get()).getNextStartedActivity();
            assertEquals(List.of(), errors);
        }
        try (ActivityController<PFMAccountActivity> c = Robolectric.buildActivity(PFMAccountActivity.class, turnovers).setup()) {
            idle();
            rowsDrawn(c.get(), "Salary January", "Example Ltd", "2,300.00 €");
            assertTrue(screenTexts(c.get()).toString(), !screenTexts(c.get()).contains("Rent January"));
            assertEquals(List.of(), errors);
        }
    }

    /** On the range screen, as the user picks the range's start in the date picker and takes the range: the screen's result. */
    static Intent pickedRange(Intent intent, LocalDate start) throws Exception {
        try (ActivityController<PFMDateSelectionActivity> c = Robolectric.buildActivity(PFMDateSelectionActivity.class, intent).setup()) {
            idle();
            PfmDateRangeFragment range = (PfmDateRangeFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.fragment);
            DepotScreensTest.tap(range.binding.dateTo);  // the field that shows the start
            idle();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth());
            DepotScreensTest.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
            idle();
            DepotScreensTest.tap(((CredentialsBinding) range.binding).primaryButton);  // take the range
            idle();
            assertTrue(c.get().isFinishing());
            DateRange picked = Parcels.unwrap(shadowOf(c.get()).getResultIntent().getParcelableExtra("RESULT_DATERANGE"));
            assertEquals(start + " " + LocalDate.now(), picked.getStartDate() + " " + picked.getEndDate());
            return shadowOf(c.get()).getResultIntent();
        }
    }
}
