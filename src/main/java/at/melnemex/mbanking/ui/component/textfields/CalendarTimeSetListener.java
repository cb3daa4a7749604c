/*
 * Receives the hour and minute picked in a time dialog, writes them into a Calendar it shares with
 * its creator, and then passes the same two values on to an optional callback as boxed Integers.
 */
package at.melnemex.mbanking.ui.component.textfields;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

import kotlin.jvm.functions.Function2;

public final class CalendarTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    /**
     * The Calendar is changed in place, so whoever holds this object sees the new time; its date
     * and seconds fields keep their old values.
     */
    public final Calendar calendar;
    public final Function2 onTimeChanged;


    public CalendarTimeSetListener(Calendar calendar, Function2 function2) {
        this.calendar = calendar;
        this.onTimeChanged = function2;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        // 11 = HOUR_OF_DAY, 12 = MINUTE
        this.calendar.set(11, i);
        this.calendar.set(12, i2);
        Function2 function2 = this.onTimeChanged;
        // The callback may be null, and then only the calendar changes.
        if (function2 != null) {
            function2.invoke(Integer.valueOf(i), Integer.valueOf(i2));
        }
    }
}
