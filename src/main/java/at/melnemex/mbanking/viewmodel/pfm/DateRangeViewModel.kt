/*
 * Holds a date range for a picker screen, with its start and end shown as formatted
 * weekday-and-date texts, plus four single events for the screen to observe.
 */
package at.melnemex.mbanking.viewmodel.pfm

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import at.melnemex.mbanking.models.pfm.DateRange
import at.melnemex.mbanking.viewmodel.common.SingleLiveEvent
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class DateRangeViewModel(context: Context) : ViewModel() {
    // Setting a new range also refreshes the formatted start and end texts
    var dateRange: DateRange = DateRange(LocalDate.now(), LocalDate.now())
        set(value) {
            // The initial value bypasses this setter, so both texts stay null until the first
            // assignment; a null date yields an empty text.
            field = value
            value.let {
                startText.set(it.startDate?.format(DateTimeFormatter.ofPattern("EEEE, dd.MM.yyy")).orEmpty())
                endText.set(dateRange.endDate?.format(DateTimeFormatter.ofPattern("EEEE, dd.MM.yyy")).orEmpty())
            }
        }

    @JvmField val startEvent = SingleLiveEvent<Any>()
    @JvmField val endEvent = SingleLiveEvent<Any>()
    @JvmField val pickEvent = SingleLiveEvent<Any>()
    @JvmField val resetEvent = SingleLiveEvent<Any>()

    @JvmField val startText = ObservableField<String>()
    @JvmField val endText = ObservableField<String>()
}
