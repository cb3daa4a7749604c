/*
 * Backs a pie-chart details screen that shows category sums as expense or income slices, depending
 * on chartMode. loadDetails asks the repository for sums through RxJava and shows progress while
 * the request runs. In the drilldown modes it keeps only the filtered category's children that
 * have some amount. onDetailsSuccess turns the sums into slices and colours, puts an "all" row
 * first in drilldown, and posts the pie, the legend rows and the total. chartMode, pfmDataFilter
 * and overview must be set before a load, and subscriptions are disposed in onCleared.
 */
package at.melnemex.mbanking.viewmodel.pfm

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import at.melnemex.mbanking.R
import at.melnemex.mbanking.models.Amount
import at.melnemex.mbanking.models.pfm.PFMDataFilter
import at.melnemex.mbanking.models.pfm.PfmCategory
import at.melnemex.mbanking.models.pfm.PfmCategorySum
import at.melnemex.mbanking.models.pfm.Summary
import at.melnemex.mbanking.services.pfm.PfmCache
import at.melnemex.mbanking.services.pfm.PfmRepository
import at.melnemex.mbanking.services.session.SessionEntryPoint
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.google.mlkit.vision.common.internal.formatAmount
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal
import org.slf4j.LoggerFactory

class PfmDetailsViewModel(
  val context: Context,
  val pfmService: PfmRepository,
  private val pfmCache: PfmCache,
  val bankingSessionService: SessionEntryPoint,
) : ViewModel(), PfmEventListener {

  /**
   * Shown on subscribe and hidden by doFinally once the request ends; onDetailsSuccess also sets
   * it visible.
   */
  @JvmField val progressVisibility: ObservableField<Int> = ObservableField(View.GONE)
  val chartData: MutableLiveData<PieData> = MutableLiveData()

  private val disposables = CompositeDisposable()
  /**
   * Holds the formatted total from formatOverviewAmount, not a list.
   */
  val listItems: MutableLiveData<String> = MutableLiveData()
  /**
   * Cleared on success; set by onDetailsError, and by setChartData when the chart has no entries.
   */
  @JvmField val emptyState: ObservableField<Boolean> = ObservableField(false)

  /**
   * Totals of the shown period. The drilldown "all" row and formatOverviewAmount read them, so
   * this must be set before a load in any of the four modes, or the access throws.
   */
  lateinit var overview: Summary

  /**
   * Read on every load: its category picks the drilldown parent and titles the chart, and its
   * account's balance gives the currency.
   */
  lateinit var pfmDataFilter: PFMDataFilter

  /**
   * Chooses which amount becomes a slice and which total is shown; while it stays CHART_MODE_NONE,
   * loadDetails requests nothing.
   */
  var chartMode: Int = CHART_MODE_NONE
  val chartEntries: MutableLiveData<List<PfmCategorySum>> = MutableLiveData()
  val chartTitle: ObservableField<String> = ObservableField()

  /**
   * Builds one slice per sum and posts the pie, the legend rows and the total. For example, in
   * CHART_MODE_DRILLDOWN_EXPENSES with a filter category and children of expense 30 and 70, the
   * pie gets slices 30 and 70. The legend gets three rows: "all" with overview.expense, then the
   * two children.
   */
  fun onDetailsSuccess(categorySums: List<PfmCategorySum>) {
    progressVisibility.set(View.VISIBLE)
    emptyState.set(false)
    val pieEntries = ArrayList<PieEntry>()
    val colors = ArrayList<Int>()

    for (categorySum in categorySums) {
      when (chartMode) {
        CHART_MODE_EXPENSES, CHART_MODE_DRILLDOWN_EXPENSES -> {
          pieEntries.add(
            PieEntry(
              categorySum.expense.toFloat(),
              categorySum.category.categoryName
            )
          )
        }

        CHART_MODE_INCOME, CHART_MODE_DRILLDOWN_INCOME -> {
          pieEntries.add(PieEntry(categorySum.income.toFloat(), categorySum.category.categoryName))
        }

      }
      colors.add(categorySum.category.categoryColor)
    }

    var updatedCategories = ArrayList<PfmCategorySum>()
    if (chartMode == CHART_MODE_DRILLDOWN_EXPENSES || chartMode == CHART_MODE_DRILLDOWN_INCOME) {
      if (categorySums.isNotEmpty()) {

        // add the 0 index category entry only if there are items in the list
        categorySums.forEach {
          // reset the icon, otherwise on this screen we'll see two sets of icons in the legend
          it.category.categoryIcon = ""
        }
        val c = pfmDataFilter.category
        if (c != null) {
          // A copy, so the "all" label set below leaves the filter's own category unchanged.
          val clonedCategory = PfmCategory(
            c.categoryId, c.categoryName,
            c.categoryType, c.categoryColor,
            c.categoryIcon, c.custom,
            c.parentCategoryId
          )
          clonedCategory.displayName = context.getString(R.string.pfm_income_expenses_category_all)

          // The row takes the overview totals, not a sum over the children.
          val sum = overview.expense
          val income = overview.income
          val difference = overview.difference

          val overviewCategorySum =
            PfmCategorySum(
              clonedCategory, sum, income, difference,
              ArrayList(), pfmDataFilter.account.balance?.currencyCode ?: ""
            )

          updatedCategories.add(0, overviewCategorySum)
        }
      }
    }

    updatedCategories.addAll(categorySums)

    val dataSet = PieDataSet(pieEntries, "getChartTitle")

    // add a lot of colors
    dataSet.colors = colors

    dataSet.sliceSpace = 2f

    dataSet.valueTextColor = Color.WHITE
    dataSet.valueTextSize = 12f
    dataSet.setDrawValues(false)
    dataSet.setDrawIcons(false)

    val data = PieData(dataSet)

    chartTitle.set(
      when (chartMode) {
        CHART_MODE_EXPENSES -> context.getString(R.string.pfm_expenses_chart_title)
        CHART_MODE_INCOME -> context.getString(R.string.pfm_income_chart_title)
        CHART_MODE_DRILLDOWN_EXPENSES, CHART_MODE_DRILLDOWN_INCOME -> {
          // Drilldown titles use the filter category's name, or "???" when the filter has none.
          pfmDataFilter.category?.categoryName ?: "???"
        }
        else -> ""
      }
    )

    // postValue lets this run off the main thread; observers receive the values later on the main
    // thread.
    chartData.postValue(data)
    chartEntries.postValue(updatedCategories)
    listItems.postValue(formatOverviewAmount())
  }

  /** The filter of the shown details, under the name the category screen uses. */
  var dataFilter: PFMDataFilter
    get() = pfmDataFilter
    set(value) {
      pfmDataFilter = value
    }

  /**
   * The pie of the given sums (expense or income by chart mode), one colour per category. In the
   * drilldown modes the "all" row that onDetailsSuccess put first is left out of the pie.
   */
  fun createDataSet(categorySums: List<PfmCategorySum>): PieDataSet {
    var sums = categorySums
    if ((chartMode == CHART_MODE_DRILLDOWN_EXPENSES || chartMode == CHART_MODE_DRILLDOWN_INCOME) &&
      sums.isNotEmpty() && pfmDataFilter.category != null) {
      // These are the same conditions under which onDetailsSuccess puts the "all" row first, so
      // for the chartEntries list this drops just that row.
      sums = sums.drop(1)
    }
    val pieEntries = ArrayList<PieEntry>()
    val colors = ArrayList<Int>()
    for (categorySum in sums) {
      when (chartMode) {
        CHART_MODE_EXPENSES, CHART_MODE_DRILLDOWN_EXPENSES ->
          pieEntries.add(PieEntry(categorySum.expense.toFloat(), categorySum.category.categoryName))
        CHART_MODE_INCOME, CHART_MODE_DRILLDOWN_INCOME ->
          pieEntries.add(PieEntry(categorySum.income.toFloat(), categorySum.category.categoryName))
      }
      colors.add(categorySum.category.categoryColor)
    }
    // Unlike in onDetailsSuccess, the data set is labelled with the current chart title.
    val dataSet = PieDataSet(pieEntries, chartTitle.get() ?: "")
    dataSet.colors = colors
    dataSet.sliceSpace = 2f
    dataSet.valueTextColor = Color.WHITE
    dataSet.valueTextSize = 12f
    dataSet.setDrawValues(false)
    dataSet.setDrawIcons(false)
    return dataSet
  }

  /** A chart without slices shows the empty state. */
  fun setChartData(data: PieData) {
    emptyState.set(data.entryCount == 0)
  }

  /**
   * Logs the failure and shows the empty state; progress is hidden by the request's doFinally.
   */
  private fun onDetailsError(throwable: Throwable) {
    log.error("Loading PFM details failed", throwable)
    emptyState.set(true)
  }

  override fun onCleared() {
    super.onCleared()
    disposables.dispose()
  }

  /**
   * Formats the overview total that matches the chart mode in the filter account's currency:
   * income for the two income modes, expense for the two expense modes, nothing otherwise.
   */
  fun formatOverviewAmount(): String {
    var amountOnChart = ""
    if (chartMode == CHART_MODE_INCOME || chartMode == CHART_MODE_DRILLDOWN_INCOME) {
      amountOnChart = formatAmount(
        Amount(
          overview.income,
          pfmDataFilter.account.balance.currencyCode
        )
      )
    } else if (chartMode == CHART_MODE_EXPENSES || chartMode == CHART_MODE_DRILLDOWN_EXPENSES) {
      amountOnChart = formatAmount(
        Amount(
          overview.expense,
          pfmDataFilter.account.balance.currencyCode
        )
      )
    }
    return amountOnChart
  }

  fun loadDetails(forceLoad: Boolean) {

    log.javaClass
    when (chartMode) {

      CHART_MODE_DRILLDOWN_EXPENSES, CHART_MODE_DRILLDOWN_INCOME -> {
        if (forceLoad) {
          // A forced drilldown load empties the cached category sums first.
          pfmCache.categorySumCache.clear()
        }
        this.disposables.add(
          this.pfmService.loadCategorySums(forceLoad, pfmDataFilter)
            .doOnSubscribe { progressVisibility.set(View.VISIBLE) }
            .doFinally { progressVisibility.set(View.GONE) }
            .map { list -> list.first { it.category.categoryId == pfmDataFilter.category?.categoryId }.children.filter { item -> item.expense > BigDecimal.ZERO || item.income > BigDecimal.ZERO } }
            .subscribe(this::onDetailsSuccess, this::onDetailsError)
        )
      }

      CHART_MODE_EXPENSES, CHART_MODE_INCOME -> {
        this.disposables.add(
          this.pfmService
            .loadCategorySums(forceLoad, pfmDataFilter)
            .doOnSubscribe { progressVisibility.set(View.VISIBLE) }
            .doFinally { progressVisibility.set(View.GONE) }
            .subscribe(this::onDetailsSuccess, this::onDetailsError)
        )
      }

    }
  }

  companion object {
    private val log = LoggerFactory.getLogger(PfmDetailsViewModel::class.java)

    // chart modes as stored in chartMode
    private const val CHART_MODE_NONE = -1
    private const val CHART_MODE_EXPENSES = 1
    private const val CHART_MODE_INCOME = 2
    private const val CHART_MODE_DRILLDOWN_EXPENSES = 3
    private const val CHART_MODE_DRILLDOWN_INCOME = 4
  }

}
