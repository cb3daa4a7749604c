/*
 * Handles updates for the category detail screen, choosing one of four actions by the kind fixed
 * at construction: refilling the category list, setting up and drawing the pie chart, setting the
 * chart's centre text, or reacting to a category tap. The argument's type depends on the kind and
 * is cast unchecked, so a mismatched value throws. The fragment's mode steers both the list filter
 * and the tap. In modes 1 and 2 a tap drills into a new detail fragment in mode 3 or 4. In modes 3
 * and 4 it opens the account turnovers activity.
 */
package at.melnemex.mbanking.fragments.pfm

import _COROUTINE.AppUtils
import android.content.Intent
import androidx.core.content.ContextCompat
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.PFMAccountActivity
import at.melnemex.mbanking.models.pfm.PFMDataFilter
import at.melnemex.mbanking.models.pfm.PfmCategorySum
import at.melnemex.mbanking.viewmodel.pfm.PfmDetailsViewModel
import com.github.mikephil.charting.data.PieData
import org.parceler.Parcels

class PfmOverviewCallback(private val fragment: PFMCategoryDetailFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            // category sums changed: show the entries that match the current mode
            0 -> {
                val categorySummeries = arg as List<PfmCategorySum>
                val tmpList = fragment.categoryAdapter.items
                // The adapter's own list is cleared and refilled in place, so each update replaces
                // the previous entries rather than adding to them.
                tmpList.clear()
                val pfmMode = fragment.mode
                fragment.categoryAdapter.mode = pfmMode
                // modes 1 and 3 show expenses, modes 2 and 4 show incomes
                tmpList.addAll(categorySummeries.filter {
                    when (pfmMode) {
                        1 -> it.expense.signum() > 0
                        3 -> it.expense.signum() > 0
                        2 -> it.income.signum() > 0
                        4 -> it.income.signum() > 0
                        else -> throw RuntimeException("unknown expense/income mode")
                    }
                })
                fragment.categoryAdapter.notifyDataSetChanged()
            }
            // refresh chart data
            1 -> {
                val pieData: PieData = arg as PieData

                fragment.binding.chartView.setCenterTextSize(18f)
                fragment.binding.chartView.setDrawEntryLabels(false)
                fragment.binding.chartView.description.isEnabled = false
                fragment.binding.chartView.isRotationEnabled = false
                fragment.binding.chartView.legend?.isEnabled = false
                // Styling is applied before the data is assigned, and invalidate() at the end
                // redraws the chart with it.
                fragment.binding.chartView.data = pieData
                fragment.binding.chartView.setUsePercentValues(false)
                fragment.binding.chartView.setTouchEnabled(false)
                // An empty no-data text leaves the chart area blank rather than showing a message.
                fragment.binding.chartView.setNoDataText("")
                fragment.binding.chartView.invalidate()
            }
            // chart center text
            2 -> {
                fragment.binding.chartView.setCenterTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.textcolor_dark
                    )
                )
                fragment.binding.chartView.centerText = arg as String
            }
            // category clicked
            // modes 1 and 2 open the subcategory details, modes 3 and 4 open the account turnovers
            else -> {
                // The pair holds the tapped category sum and an Int count; a count of 0 is passed
                // on as pfmDataIsAll.
                val selectedCategory = (arg as Pair<*, *>)
                val turnoverCategory = selectedCategory.first as PfmCategorySum

                val sliceCount = selectedCategory.second as Int

                // patch the category we would like to search for in de hierachy
                val filter = Parcels.unwrap<PFMDataFilter>(fragment.requireArguments().getParcelable("DATE_FILTER"))

                // Modes other than 1 to 4 match no branch, so the tap does nothing.
                when (fragment.mode) {
                    1,
                    2 -> {
                        // Mode 1 becomes 3 and 2 becomes 4, so the new screen keeps the expense or
                        // income side but its taps open turnovers instead of drilling down again.
                        val pfmMode =
                            if (fragment.mode == 1) 3 else 4
                        filter.category = turnoverCategory.category
                        val categoryDetailFragment = AppUtils.newPfmFragment(
                            filter,
                            pfmMode
                        )
                        // Replacing the fragment container with a back-stack entry lets back
                        // navigation return to this level.
                        fragment.requireActivity().supportFragmentManager.beginTransaction()
                            .replace(R.id.fragment, categoryDetailFragment, "category_detail")
                            .addToBackStack("subcategory")
                            .commit()
                    }
                    3,
                    4 -> {
                        val launcher = fragment.accountActivityLauncher
                        val selectedChartData = fragment.viewModel as PfmDetailsViewModel
                        val intent = Intent(fragment.requireContext(), PFMAccountActivity::class.java).apply {
                            // In these modes the intent is built from the view model's filter, not
                            // from the DATE_FILTER argument used for drilling down.
                            putExtra("accountNumber", selectedChartData.pfmDataFilter.account.number)
                            putExtra(
                                "pfmDataFilter",
                                Parcels.wrap(selectedChartData.pfmDataFilter.copy(category = turnoverCategory.category))
                            )
                            putExtra(
                                "pfmDataMode",
                                fragment.mode
                            )
                            putExtra("pfmDataIsAll", sliceCount == 0)
                            putExtra("origin", "pfm")
                        }
                        launcher.launch(intent)
                    }
                }

            }
        }
    }
}
