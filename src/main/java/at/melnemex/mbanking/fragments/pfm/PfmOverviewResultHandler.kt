/*
 * Handles results returned to the finance overview screen, choosing its behaviour by a fixed
 * selector. Selector 0 reloads the overview on RESULT_FIRST_USER and otherwise restores the
 * earlier date range button. Selector 1 passes a chosen account number to the view model, and any
 * other value applies a returned date range and reloads. When a screen returns without a usable
 * result, the button id saved in selectedDateRangeIndex, or -1 for none, puts the toggle group
 * back as it was.
 */
package at.melnemex.mbanking.fragments.pfm

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import at.melnemex.mbanking.R
import at.melnemex.mbanking.models.pfm.DateRange
import at.melnemex.mbanking.viewmodel.pfm.PfmOverviewViewModel
import com.google.android.material.button.MaterialButton
import org.parceler.Parcels
import java.time.temporal.ChronoUnit

class PfmOverviewResultHandler(private val fragment: PFMOverviewFragment, private val selector: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (selector) {
            0 -> {
                // RESULT_FIRST_USER is the only code that reloads here; RESULT_OK and cancel both
                // take the restore branch.
                if (result.resultCode == Activity.RESULT_FIRST_USER) {
                    (fragment.viewModel as PfmOverviewViewModel).loadOverview()
                } else {
                    if (fragment.selectedDateRangeIndex != -1) {
                        // restore selection
                        when (fragment.selectedDateRangeIndex) {
                            // The fourth button is checked rather than clicked, and its start and
                            // end dates are copied back from filterData; if filterData is null the
                            // dates stay as they are.
                            R.id.date_range_button4 -> {
                                fragment.binding.toggleGroup.check(fragment.selectedDateRangeIndex);
                                val viewModel = fragment.viewModel as PfmOverviewViewModel
                                viewModel.filterData?.let { viewModel.endDate = it.endDate; viewModel.startDate = it.startDate };
                            }

                            else -> {

                                (fragment.binding.root.findViewById<View?>(fragment.selectedDateRangeIndex) as MaterialButton).performClick()
                            }
                        }
                    }
                }

            }

            1 -> {
                // select account number in VM
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    // A missing intent, extras bundle or key gives null, and the account selection
                    // is then left unchanged.
                    val account =
                        if (data != null) data.getExtras()?.getString("accountNumberSelection") else null
                    account?.let { (fragment.viewModel as PfmOverviewViewModel).selectAccount(it) }
                }
            }

            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    try {
                        // A missing or unreadable RESULT_DATERANGE extra throws before any date is
                        // set; the exception is caught, so neither date changes and no reload
                        // happens.
                        val range: DateRange =
                            Parcels.unwrap(
                                result.data?.getExtras()
                                    ?.getParcelable<Parcelable>("RESULT_DATERANGE")
                            )

                        (fragment.viewModel as PfmOverviewViewModel).let { it.startDate = range.startDate }
                        (fragment.viewModel as PfmOverviewViewModel).let { it.endDate = range.endDate }
                        val startDate = (fragment.viewModel as PfmOverviewViewModel).startDate
                        val endDate = (fragment.viewModel as PfmOverviewViewModel).endDate
                        val monthsBetween: Long =
                            ChronoUnit.MONTHS.between(
                                (fragment.viewModel as PfmOverviewViewModel).startDate.withDayOfMonth(1),
                                (fragment.viewModel as PfmOverviewViewModel).endDate.withDayOfMonth(1)
                            )
                        (fragment.viewModel as PfmOverviewViewModel).loadOverview()
                    } catch (ex: Exception) {

                    }
                } else {
                    // A cancelled range pick clicks the previously selected button again, or does
                    // nothing when the saved id is -1.
                    if (fragment.selectedDateRangeIndex != -1) {
                        // restore selection
                        (fragment.binding.root.findViewById<View?>(fragment.selectedDateRangeIndex) as MaterialButton).performClick()
                    }
                }
            }
        }
    }
}
