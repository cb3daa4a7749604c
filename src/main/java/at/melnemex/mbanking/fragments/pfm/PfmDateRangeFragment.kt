/*
 * Lets the user pick a start and end date and returns the range to the calling activity. onCreate
 * copies the incoming range from the arguments into the view model, and onCreateView binds the
 * layout and turns the view model's start, end, pick and reset events into picker dialogs or
 * activity results. Each picker carries its target in its tag, and onDateSet reads that tag to
 * decide which end of the range to replace while keeping start no later than end.
 */
package at.melnemex.mbanking.fragments.pfm

import android.app.DatePickerDialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import at.melnemex.mbanking.R
import android.content.Intent
import at.melnemex.mbanking.databinding.TextInputBinding
import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver
import at.melnemex.mbanking.models.pfm.DateRange
import at.melnemex.mbanking.viewmodel.pfm.DateRangeViewModel
import org.parceler.Parcels
import org.slf4j.LoggerFactory
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

// view with date range selection
class PfmDateRangeFragment : PfmDetailFragmentBase(), DatePickerDialog.OnDateSetListener {

    /**
     * Earliest selectable date in epoch milliseconds, set in onCreateView to now minus the
     * configured month history; while null, pickers keep their default minimum.
     */
    var minDateMillis: Long? = null

    lateinit var binding: TextInputBinding

    private val viewModel: DateRangeViewModel by viewModels()

    val LOG = LoggerFactory.getLogger(PfmDateRangeFragment::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must hold a parcel under daterange; its start and end are copied into a
        // new DateRange held by the view model.
        val bundle = arguments
        val jdt = bundle?.getParcelable<Parcelable>("daterange")
        val incoming: DateRange = Parcels.unwrap(jdt)
        val localDateRange = DateRange(incoming.startDate, incoming.endDate)
        viewModel.dateRange = localDateRange
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pfm_date_selection, null, false)
        binding.setViewModel(viewModel)

        viewModel.startEvent.observe(viewLifecycleOwner, Observer {
            showDatePicker(DatePickerTarget.START, minDateMillis, 0)
        })
        viewModel.endEvent.observe(viewLifecycleOwner, Observer {
            showDatePicker(DatePickerTarget.END, minDateMillis, 0)
        })
        viewModel.pickEvent.observe(viewLifecycleOwner, Observer {
            // Pick returns the current range as a parcel under RESULT_DATERANGE with result code
            // -1, which is Activity.RESULT_OK; reset finishes without setting a result.
            requireActivity().setResult(-1, Intent().putExtra("RESULT_DATERANGE", Parcels.wrap(viewModel.dateRange)))
            requireActivity().finish()
        })
        viewModel.resetEvent.observe(viewLifecycleOwner, Observer {
            requireActivity().finish()
        })

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        // The build config field must be an Int or the cast throws; with a value of 12 the minimum
        // date is twelve months before the current moment.
        val months = at.melnemex.mbanking.helpers.BuildConfigManager.readBuildConfigField(requireContext(), "MAX_MONTH_HISTORY_PFM") as Int
        calendar.add(Calendar.MONTH, -1*months)
        minDateMillis = calendar.getTimeInMillis()

        return binding.root
    }

    private fun showDatePicker(type: DatePickerTarget, minDateMillis: Long?, maxDateMillis: Int) {
        when (type) {
            DatePickerTarget.START -> {
                val calendar = Calendar.getInstance()
                // The start LocalDate is converted to midnight in the system zone so the dialog
                // opens on that day.
                calendar.setTime(Date.from(viewModel.dateRange.startDate.atStartOfDay(ZoneId.systemDefault()).toInstant()))
                val dialog = DatePickerDialog(requireContext(), R.style.DatePickerTheme, this, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
                // The tag is how onDateSet tells the start and end pickers apart.
                dialog.datePicker.tag = type
                if (minDateMillis != null) {
                    dialog.datePicker.minDate = minDateMillis
                }
                // cannot select after viewModel.endDate
                dialog.datePicker.maxDate = viewModel.dateRange.endDate?.let {
                    Date.from(it.atStartOfDay(ZoneId.systemDefault()).toInstant()).time
                } ?: 0L
                dialog.show()
            }

            DatePickerTarget.END -> {
                val calendarEnd = Calendar.getInstance()
                calendarEnd.setTime(Date.from(viewModel.dateRange.endDate.atStartOfDay(ZoneId.systemDefault()).toInstant()))
                val dialog = DatePickerDialog(requireContext(), R.style.DatePickerTheme, this, calendarEnd[Calendar.YEAR], calendarEnd[Calendar.MONTH], calendarEnd[Calendar.DAY_OF_MONTH])
                dialog.datePicker.tag = type
                if (minDateMillis != null) {
                    dialog.datePicker.minDate = minDateMillis
                }
                // can't select any day over today
                dialog.datePicker.maxDate = System.currentTimeMillis()

                dialog.show()
            }
        }
    }

    /**
     * month arrives zero-based, which is what GregorianCalendar expects, so it is passed through
     * unchanged.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        val selectedDate = GregorianCalendar(year, month, day)
        val type = view?.tag

        when (type) {
            DatePickerTarget.START -> {
                // check if selectedDate is after viewModel endDate, if yes then reset viewModel end date to selected date

                // or else don't change viewModel endDate
                if (viewModel.dateRange.endDate.isBefore(selectedDate.toZonedDateTime().toLocalDate())) {
                    val localDate = selectedDate.toZonedDateTime().toLocalDate()
                    val localDate2 = selectedDate.toZonedDateTime().toLocalDate()
                    viewModel.dateRange = DateRange(localDate, localDate2)
                } else {
                    val localDate = selectedDate.toZonedDateTime().toLocalDate()
                    val localDate2 = viewModel.dateRange.endDate
                    viewModel.dateRange = DateRange(localDate, localDate2)
                }
            }

            DatePickerTarget.END -> {
                // check if selectedDate is before viewModel startDate, if yes then reset viewModel start date to selected date

                // or else don't change viewModel start date
                if (viewModel.dateRange.startDate.isAfter(selectedDate.toZonedDateTime().toLocalDate())) {
                    val localDate = selectedDate.toZonedDateTime().toLocalDate()
                    val localDate2 = selectedDate.toZonedDateTime().toLocalDate()
                    viewModel.dateRange = DateRange(localDate, localDate2)
                } else {
                    val localDate = viewModel.dateRange.startDate
                    val localDate2 = selectedDate.toZonedDateTime().toLocalDate()
                    viewModel.dateRange = DateRange(localDate, localDate2)
                }
            }
        }

    }
}
