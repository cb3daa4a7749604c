/*
 * Handles the three outcomes of the overview request on PfmOverviewViewModel. Start sets loading;
 * success fills the date range, list and bar chart; failure posts either a strong-authentication
 * request or an error message. PfmOverviewCallback wraps all three as one function type that
 * dispatches on caseIndex, so a single class can serve as each callback of the request.
 */
package at.melnemex.mbanking.viewmodel.pfm

import android.view.View
import androidx.core.content.ContextCompat
import at.melnemex.mbanking.R
import at.melnemex.mbanking.models.pfm.PfmCategorizationOverview
import at.melnemex.mbanking.models.pfm.PfmOverviewBarData
import at.melnemex.mbanking.models.pfm.PfmOverviewListItem
import at.melnemex.mbanking.services.backend.helios.HeliosStrongAuthenticationException
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import java.time.format.DateTimeFormatter

internal fun PfmOverviewViewModel.onOverviewSubscribe() {
  loading.set(true)
}

// fills the date range, the overview list and the bar chart from the loaded overview
internal fun PfmOverviewViewModel.onOverviewLoaded(overview: PfmCategorizationOverview) {
  PfmOverviewViewModel.log.javaClass
  // Both ends are formatted with the default locale's month names.
  dateRange.set(
    dateFrom?.format(DateTimeFormatter.ofPattern("dd. MMMM yyyy")) + " - " +
      dateTo?.format(DateTimeFormatter.ofPattern("dd. MMMM yyyy"))
  )

  // The first row holds the whole period's totals under the sum label; each summary then adds a
  // row labelled with its month name and year.
  val items = ArrayList<PfmOverviewListItem>()
  items.add(
    PfmOverviewListItem(
      overview.overview.income,
      overview.overview.expense,
      overview.overview.difference,
      context.getString(R.string.pfm_overview_listitem_sum_label),
      overview.overview.dateFrom,
      overview.overview.dateTo,
      account?.amountAvailable?.currencyCode
    )
  )
  items.addAll(
    overview.summaries.map { summary ->
      PfmOverviewListItem(
        summary.income,
        summary.expense,
        summary.difference,
        summary.dateFrom.format(DateTimeFormatter.ofPattern("MMMM")) + " " + summary.dateFrom.year,
        summary.dateFrom,
        summary.dateTo,
        account?.amountAvailable?.currencyCode
      )
    }.toList()
  )
  overviewItems.postValue(items)

  val incomeEntries = ArrayList<BarEntry>()
  val expenseEntries = ArrayList<BarEntry>()
  val labels = ArrayList<String>()
  // Reversed, so the last summary gets x 0 and labels[i] names the bar at x i. With three
  // summaries, the third is plotted at x 0 and the first at x 2, the reverse of the list order.
  overview.summaries.reversed().forEachIndexed { index, summary ->
    val x = index.toFloat()
    incomeEntries.add(BarEntry(x, summary.income.toFloat()))
    expenseEntries.add(BarEntry(x, summary.expense.toFloat()))
    labels.add(summary.dateFrom.format(DateTimeFormatter.ofPattern("MMMM")) + " " + summary.dateFrom.year)
  }

  val incomeDataSet = BarDataSet(incomeEntries, "Einnahmen")
  val expenseDataSet = BarDataSet(expenseEntries, "Ausgaben")
  incomeDataSet.color = ContextCompat.getColor(context, R.color.bar_value_positive)
  expenseDataSet.color = ContextCompat.getColor(context, R.color.bar_value_negative)
  incomeDataSet.setDrawValues(false)
  expenseDataSet.setDrawValues(false)
  incomeDataSet.barBorderColor = 0
  expenseDataSet.barBorderColor = 0

  val data = BarData(incomeDataSet, expenseDataSet)
  // Bar width is in x units, and the months sit one unit apart.
  data.barWidth = 0.25f
  barData.postValue(PfmOverviewBarData(data, labels))
  progressVisibility.set(View.VISIBLE)
}

internal fun PfmOverviewViewModel.onOverviewError(e: Throwable) {
  e.message
  PfmOverviewViewModel.log.javaClass
  // A strong-authentication failure asks the screen for strong authentication instead of showing
  // an error.
  if (e is HeliosStrongAuthenticationException) {
    strongAuthRequired.postValue(true)
  } else {
    errorMessage.postValue(getErrorMessage(context, e))
  }
}

/**
 * The callbacks of PfmOverviewViewModel's overview request, chosen by [caseIndex]: 0 marks the
 * request as started, 1 shows the loaded overview and any other index shows the failure.
 */
class PfmOverviewCallback(
  val owner: PfmOverviewViewModel,
  val caseIndex: Int,
) : (Any?) -> Unit {
  /**
   * Index 0 ignores the argument. Index 1 needs a PfmCategorizationOverview and the others need a
   * Throwable; any other argument type fails the cast with ClassCastException.
   */
  override fun invoke(it: Any?) {
    when (caseIndex) {
      0 -> owner.onOverviewSubscribe()
      1 -> owner.onOverviewLoaded(it as PfmCategorizationOverview)
      else -> owner.onOverviewError(it as Throwable)
    }
  }
}
