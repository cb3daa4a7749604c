/*
 * Writes a date picked in the dialog into one of the search fragment's two calendars and shows it,
 * formatted in the default locale, in the matching date view. kind 0 targets the start calendar
 * and view, and any other value targets the end ones.
 */
package at.melnemex.mbanking.fragments

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Helper class for the date picker dialog
 *
 */
class EBoxDateSetListener(
    val fragment : EBoxSearchFragment,
    val kind : Int
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        when (kind) {
            // Only year, month and day are set, so the calendar's time-of-day fields keep their
            // earlier values. month is zero-based, as the picker delivers it.
            0 ->  {  // start date
                // Display Selected date in TextView
                fragment.startCalendar.apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month)
                    set(Calendar.DAY_OF_MONTH, day)
                }
                val dateString = SimpleDateFormat(
                    "EEEE, dd.MM.yyy",
                    Locale.getDefault()
                ).format(fragment.startCalendar.time)
                fragment.binding.startDateView.setText(dateString)
            }
            else ->  {  // end date
                // Display Selected date in TextView
                fragment.endCalendar.apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month)
                    set(Calendar.DAY_OF_MONTH, day)
                }
                val dateString = SimpleDateFormat(
                    "EEEE, dd.MM.yyy",
                    Locale.getDefault()
                ).format(fragment.endCalendar.time)
                fragment.binding.endDateView.setText(dateString)
            }
        }

    }

}
