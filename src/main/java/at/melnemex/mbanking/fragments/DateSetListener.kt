/*
 * Receives the date picked for a geo-control form. Type 0 writes to the "from" calendar; any other
 * type writes to the "to" calendar. The new date is stored on the fragment's edit object and shown
 * in the matching text field in the device locale's medium date format.
 */
package at.melnemex.mbanking.fragments

import at.melnemex.mbanking.models.eservice.geocontrol.GeoControlEdit

import java.text.DateFormat
import java.util.Calendar
import java.util.Locale

public class DateSetListener(private val fragment: GeoControlFormFragment, private val type: Int) :
    com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: com.wdullaer.materialdatetimepicker.date.DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        when (type) {
            0 -> {
                // Only year, month and day change; the calendar's time-of-day fields keep their
                // earlier values. The picker's `monthOfYear` is zero-based, matching
                // `Calendar.MONTH`, so it is passed unchanged.
                fragment.fromCalendar.set(Calendar.YEAR, year)
                fragment.fromCalendar.set(Calendar.MONTH, monthOfYear)
                fragment.fromCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                // Throws `ClassCastException` if the fragment's edit object is not a
                // `GeoControlEdit`.
                GeoControlEdit::class.java.cast(fragment.eserviceEdit).from = fragment.fromCalendar.time
                fragment.fromDatePicker.setText(
                    DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(
                        fragment.fromCalendar.time
                    ))
            }
            else -> {
                fragment.toCalendar.set(Calendar.YEAR, year)
                fragment.toCalendar.set(Calendar.MONTH, monthOfYear)
                fragment.toCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                // Same cast as for "from", so a non-`GeoControlEdit` edit object fails here too.
                GeoControlEdit::class.java.cast(fragment.eserviceEdit).to = fragment.toCalendar.time
                fragment.toDatePicker.setText(
                    DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(
                        fragment.toCalendar.time
                    ))
            }
        }
    }
}
