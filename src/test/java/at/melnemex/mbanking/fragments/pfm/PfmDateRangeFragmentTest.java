package at.melnemex.mbanking.fragments.pfm;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.DatePicker;

import androidx.test.core.app.ApplicationProvider;

import at.melnemex.mbanking.models.pfm.DateRange;
import at.melnemex.mbanking.viewmodel.pfm.DateRangeViewModel;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.Locale;

import kotlin.LazyKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Picking a start or end date keeps the PFM range in order and shows both ends as text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PfmDateRangeFragmentTest {

    private final Locale saved = Locale.getDefault();
    private DateRangeViewModel viewModel;
    private PfmDateRangeFragment fragment;

    @Before
    public void setUp() throws Exception {
        Locale.setDefault(Locale.ENGLISH);
        viewModel = new DateRangeViewModel(ApplicationProvider.getApplicationContext());
        fragment = new PfmDateRangeFragment();
        // The fragment's view model, as by viewModels() once attached.
        Field delegate = PfmDateRangeFragment.class.getDeclaredField("viewModel$delegate");
        delegate.setAccessible(true);
        delegate.set(fragment, LazyKt.lazyOf(viewModel));
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    private void pick(Object target, int year, int zeroBasedMonth, int day) {
        DatePicker picker = new DatePicker(ApplicationProvider.getApplicationContext());
        picker.setTag(target);
        fragment.onDateSet(picker, year, zeroBasedMonth, day);
    }

    private void assertRange(String start, String end) {
        assertEquals(new DateRange(LocalDate.parse(start), LocalDate.parse(end)), viewModel.getDateRange());
    }

    @Test
    public void aNewRangeIsShownAsWeekdayAndDate() {
        viewModel.setDateRange(new DateRange(LocalDate.of(2026, 5, 1), LocalDate.of(2026, 12, 16)));
        assertEquals("Friday, 01.05.2026", viewModel.startText.get());
        assertEquals("Wednesday, 16.12.2026", viewModel.endText.get());
    }

    @Test
    public void aPickMovesTheOtherEndOnlyWhenTheRangeWouldTurnOver() {
        viewModel.setDateRange(new DateRange(LocalDate.of(2026, 3, 10), LocalDate.of(2026, 3, 20)));

        pick(DatePickerTarget.START, 2026, 2, 15);
        assertRange("2026-03-15", "2026-03-20");
        assertEquals("Sunday, 15.03.2026", viewModel.startText.get());
        pick(DatePickerTarget.START, 2026, 2, 25);
        assertRange("2026-03-25", "2026-03-25");

        pick(DatePickerTarget.END, 2026, 3, 2);
        assertRange("2026-03-25", "2026-04-02");
        pick(DatePickerTarget.END, 2026, 2, 12);
        assertRange("2026-03-12", "2026-03-12");
        assertEquals("Thursday, 12.03.2026", viewModel.endText.get());

        pick(null, 2026, 0, 1);
        fragment.onDateSet(null, 2026, 0, 1);
        assertRange("2026-03-12", "2026-03-12");
    }
}
