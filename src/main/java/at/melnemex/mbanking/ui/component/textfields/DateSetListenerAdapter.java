/*
 * Copies the year, month and day chosen in a date dialog into a shared Calendar, then reports the
 * calendar's epoch milliseconds to onDateChanged.
 */
package at.melnemex.mbanking.ui.component.textfields;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import kotlin.jvm.functions.Function1;

public final class DateSetListenerAdapter implements DatePickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final Function1 onDateChanged;


    public DateSetListenerAdapter(Calendar calendar, Function1 function1) {
        this.calendar = calendar;
        this.onDateChanged = function1;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        // 1 = YEAR, 2 = MONTH, 5 = DAY_OF_MONTH
        this.calendar.set(1, i);
        // DatePicker months are zero-based, as Calendar.MONTH is, so the value is stored without
        // adjustment.
        this.calendar.set(2, i2);
        this.calendar.set(5, i3);
        // The calendar's time-of-day fields are untouched, so the result keeps whatever hour and
        // minute it held before.
        Long valueOf = this.calendar.getTimeInMillis();
        this.onDateChanged.invoke(valueOf);
    }
}
