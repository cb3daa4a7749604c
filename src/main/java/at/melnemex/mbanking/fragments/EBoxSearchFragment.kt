/*
 * Search form with a start and an end date for an e-box search. onCreateView inflates the binding,
 * resets the range through updateDateLabels and wires the click listeners. The start date opens a
 * calendar dialog, the end date goes through ClickActionListener, and the search and reset buttons
 * share EBoxSearchClickListener. startCalendar and endCalendar hold the selected range and are
 * handed, with this fragment, to those listeners. The binding must be inflated before
 * updateDateLabels runs, since that method writes into its views.
 */
package at.melnemex.mbanking.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.signing.ClickActionListener
import at.melnemex.mbanking.databinding.EBoxSearchBindingBase
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

open class EBoxSearchFragment : Hilt_EBoxSearchFragment() {

    /**
     * JvmField makes these plain public fields, so the listeners that receive this fragment can
     * read or change the range directly.
     */
    @JvmField val startCalendar: Calendar = Calendar.getInstance()
    @JvmField val endCalendar: Calendar = Calendar.getInstance()

    lateinit var binding: EBoxSearchBindingBase

    /**
     * Resets the range so it starts two years before now and ends now. It writes both the label
     * text and the calendars so that they stay in step. For example, a start label of two years
     * back pairs with startCalendar holding that same instant.
     */
    fun updateDateLabels() {
        val oneMonthAgoDate: Calendar = Calendar.getInstance()
        oneMonthAgoDate.add(Calendar.YEAR, -2)
        val today: Calendar = Calendar.getInstance()

        // EEEE gives the full weekday name in the default locale. Three y letters still print the
        // full year, because only exactly two truncate it.
        val monthAgoDateText = SimpleDateFormat("EEEE, dd.MM.yyy", Locale.getDefault()).format(oneMonthAgoDate.time)
        binding.startDateView.setText(monthAgoDateText)
        startCalendar.time = oneMonthAgoDate.time

        val todayDateText = SimpleDateFormat("EEEE, dd.MM.yyy", Locale.getDefault()).format(today.time)
        binding.endDateView.setText(todayDateText)
        endCalendar.time = today.time
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base view is discarded, and this fragment returns its own binding root.
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.ebox_search_fragment, container, false)

        updateDateLabels()

        // A separate calendar, also two years back, serves as the start picker's initial date.
        val calendar: Calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, -2)
        binding.startDateView.setOnClickListener(CalendarDialogClickListener(this, EBoxDateSetListener(this, 0), calendar, 0))
        binding.endDateView.setOnClickListener(
            ClickActionListener(
                11,
                this,
                EBoxDateSetListener(this, 1)
            )
        )

        // Both buttons use one listener class, and the second argument tells them apart.
        binding.searchButton.setOnClickListener(EBoxSearchClickListener(this, 0))
        binding.resetButton.setOnClickListener(EBoxSearchClickListener(this, 1))

        return binding.root
    }
}
