/*
 * Click handler that opens a date picker configured by actionId. Id 0 serves EBoxSearchFragment
 * with the platform DatePickerDialog, while 1 and every other id serve GeoControlFormFragment with
 * the material date picker library, for the from and the to date. The calendar passed to the
 * constructor sets a bound or the initial date, depending on the branch.
 */
package at.melnemex.mbanking.fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Calendar;

public final class CalendarDialogClickListener implements View.OnClickListener {

    public final int actionId;
    public final Fragment fragment;
    /**
     * The listener is cast per branch, to EBoxDateSetListener for id 0 and DateSetListener
     * otherwise. A listener of the wrong type throws ClassCastException at click time.
     */
    public final Object listener;
    public final Calendar calendar;

    public CalendarDialogClickListener(Fragment eBoxSearchFragment, Object listener, Calendar calendarFrom, int actionId) {
        this.actionId = actionId;
        this.fragment = eBoxSearchFragment;
        this.listener = listener;
        this.calendar = calendarFrom;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId)
        {
            case 0:
                EBoxSearchFragment fragment2 = (EBoxSearchFragment) this.fragment;
                // getClass() only throws NullPointerException if the fragment is null.
                fragment2.getClass();

                Calendar cal = fragment2.startCalendar;
                Context context = fragment2.getContext();
                int year = cal.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, and both picker APIs take it in that form, so no
                // adjustment is made; March, for example, is passed as 2.
                int month = cal.get(Calendar.MONTH);
                int day_of_month = cal.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, (EBoxDateSetListener) this.listener, year, month, day_of_month);
                // The dialog opens on startCalendar's date. The passed calendar sets the earliest
                // pickable day and endCalendar the latest.
                datePickerDialog.getDatePicker().setMinDate(this.calendar.getTimeInMillis());
                datePickerDialog.getDatePicker().setMaxDate(fragment2.endCalendar.getTimeInMillis());
                datePickerDialog.show();
                return;
            case 1:
                GeoControlFormFragment geoControlFormFragment = (GeoControlFormFragment) this.fragment;
                geoControlFormFragment.getClass();

                int year2 = this.calendar.get(Calendar.YEAR);
                int month2 = this.calendar.get(Calendar.MONTH);
                int dayOfMonth2 = this.calendar.get(Calendar.DAY_OF_MONTH);
                com.wdullaer.materialdatetimepicker.date.DatePickerDialog fromPicker = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance((DateSetListener) this.listener, year2, month2, dayOfMonth2);
                // The from picker opens on the passed calendar's date, and its minimum is that
                // calendar's time run through AppUtils.startOfDay.
                fromPicker.setMinDate(_COROUTINE.AppUtils.INSTANCE.startOfDay(this.calendar.getTimeInMillis()));
                fromPicker.show(geoControlFormFragment.getChildFragmentManager(), "dpfrom");
                return;
            default:
                GeoControlFormFragment geoControlFormFragment2 = (GeoControlFormFragment) this.fragment;

                Calendar toCalendar = geoControlFormFragment2.toCalendar;
                int year3 = toCalendar.get(Calendar.YEAR);
                int month3 = toCalendar.get(Calendar.MONTH);
                int dayOfMonth3 = toCalendar.get(Calendar.DAY_OF_MONTH);
                com.wdullaer.materialdatetimepicker.date.DatePickerDialog toPicker = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance((DateSetListener) this.listener, year3, month3, dayOfMonth3);
                // The to picker opens on toCalendar. Its minimum comes from the current
                // fromCalendar and its maximum from the passed calendar, both through
                // AppUtils.startOfDay.
                toPicker.setMinDate(_COROUTINE.AppUtils.INSTANCE.startOfDay(geoControlFormFragment2.fromCalendar.getTimeInMillis()));
                toPicker.setMaxDate(_COROUTINE.AppUtils.INSTANCE.startOfDay(calendar.getTimeInMillis()));
                toPicker.show(geoControlFormFragment2.getChildFragmentManager(), "dpto");
                return;
        }
    }
}
