/*
 * Keeps the chosen account and month range for a finance overview and loads a turnover summary for
 * them. Construction picks a starting range from the app flavor; selectAccount resolves an account
 * and then calls loadData. loadData builds a filter, serves a cached summary for that filter when
 * present and otherwise queries the turnover API, handing the stream's subscribe, result, error
 * and finally steps to callback objects. Changing the range never reloads by itself.
 */
package at.melnemex.mbanking.viewmodel.pfm

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.MultiCaseLambda
import at.melnemex.mbanking.fragments.CallbackDispatcher
import at.melnemex.mbanking.helpers.ErrorUtils
import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.pfm.PfmOverviewBarData
import at.melnemex.mbanking.models.pfm.PfmOverviewListItem
import at.melnemex.mbanking.services.account.AccountService
import at.melnemex.mbanking.models.pfm.PFMDataFilter
import at.melnemex.mbanking.services.account.AccountServiceMarker
import at.melnemex.mbanking.services.pfm.PfmRepository
import at.melnemex.mbanking.viewmodel.common.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.slf4j.LoggerFactory
import java.time.LocalDate

/**
 * ViewModel for PFM (Personal Finance Management) Overview screen.
 * Manages account selection and date ranges for categorization data.
 */
class PfmOverviewViewModel(
    val context: Context,
    accountService: AccountServiceMarker,
    val pfmService: PfmRepository,
) : ViewModel(), PfmLoadable {

    // The service behind the slot that the object graph hands over.
    val accountService = accountService as AccountService

    /**
     * Set only in updateDateRange and only while an account is set; loadData builds its own filter
     * and doesn't read this.
     */
    var filterData: PFMDataFilter? = null
    var account: Account? = null

    val events = SingleLiveEvent<Any?>()
    @JvmField val visibility = ObservableField(View.GONE)
    @JvmField val placeholder = ObservableField<String>()
    val compositeDisposable = CompositeDisposable()
    /**
     * Empty until assigned, and while empty selectAccount returns without doing anything.
     */
    @JvmField var accounts: List<Account> = emptyList()
    val errors = SingleLiveEvent<Any?>()
    val pfmResult = SingleLiveEvent<Any?>()
    val selectedAccount = SingleLiveEvent<Account>()
    val pfmSum = SingleLiveEvent<Any?>()
    @JvmField val loading = ObservableField(false)
    /**
     * LocalDate.MIN lasts only until the init block below replaces both dates.
     */
    var startDate: LocalDate = LocalDate.MIN
    var endDate: LocalDate = LocalDate.MIN
    val dataResult = MutableLiveData<Any?>()
    val selectableAccounts = MutableLiveData<Any?>()
    val selectedDateRange = ObservableField<Any?>()
    // The overview's date range as shown, its rows and its bar chart.
    val dateRange = ObservableField<String>()
    val dateFrom: LocalDate? get() = startDate
    val dateTo: LocalDate? get() = endDate
    val overviewItems = MutableLiveData<List<PfmOverviewListItem>>()
    val barData = MutableLiveData<PfmOverviewBarData>()
    val progressVisibility = ObservableField(View.GONE)
    val emptyState = MutableLiveData<Boolean>()
    val strongAuthRequired = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    // The account selector and the custom range button post true when clicked.
    @JvmField val accountSelectionRequested = MutableLiveData<Boolean>()
    @JvmField val yearButtonClicked = MutableLiveData<Boolean>()

    fun getErrorMessage(context: Context, t: Throwable): String = ErrorUtils.getErrorMessage(context, t)

    companion object {
        val LOG = LoggerFactory.getLogger(PfmOverviewViewModel::class.java)
        val log get() = LOG
    }

    /**
     * Runs after the property initializers above; account is still null here, so no filterData is
     * built.
     */
    init {
        val defaultDateRange = if (ThemeAndFlavorResolver.isShortRangeFlavor(context)) DateRange.RANGE_1 else DateRange.RANGE_DEFAULT
        updateDateRange(defaultDateRange)
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    fun updateDateRange(dateRange: DateRange) {
        // Uses the dates from before this call, since the new ones are computed below.
        account?.let {
            filterData = PFMDataFilter(it, startDate, endDate, null)
        }
        endDate = LocalDate.now()
        // months to go back, by position of the range in its enum
        startDate = LocalDate.now()
            .minusMonths(
                when (dateRange.ordinal) {
                    0 -> 2
                    1 -> 5
                    2 -> 11
                    3 -> 1
                    else -> throw NoWhenBranchMatchedException()
                }.toLong()
            )
            .withDayOfMonth(1)
    }

    fun getFormattedDateRange(index: Int): String {
        return context.getString(R.string.pfm_overview_date_range_months, index)
    }

    /** The range buttons' labels: the month count in the months string. */
    fun getDateRangeMonths(months: Int): String = getFormattedDateRange(months)

    /**
     * Only moves the dates; a new overview needs loadData or loadOverview afterwards.
     */
    fun setDateRange(dateRange: DateRange) = updateDateRange(dateRange)

    /** Loads the overview of the selected account for the current dates. */
    fun loadOverview() = loadData()

    fun selectAccount(number: String?) {
        if (accounts.isEmpty()) {
            return
        }
        // With no match account becomes null, nothing is posted to selectedAccount, and the
        // loadData call below does nothing.
        account = accountService.findAccountByNumber(number, accounts)
        if (account != null) {
            selectedAccount.postValue(account)
        }
        loadData()
    }

    fun loadData() {
        // Without an account no stream is built, so none of the callbacks below run.
        account?.let { currentAccount ->
            val filter = PFMDataFilter(currentAccount, startDate, endDate, null)
            val cacheKey = PfmRepository.cacheKey(filter)
            // A hit is emitted synchronously through Observable.just, skipping the API call and
            // both thread switches.
            val cachedValue = pfmService.pfmCache.summaryCache[cacheKey]

            val s = if (cachedValue != null) {
                io.reactivex.Observable.just(cachedValue)
            } else {
                pfmService.turnoverApi.getTurnoverSum(
                    filter.account.number,
                    filter.startDate,
                    filter.endDate
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(CallbackDispatcher(MultiCaseLambda(10, pfmService, filter), 19))
            }

            // Kept in the container so onCleared can cancel it; clear there leaves the container
            // usable.
            compositeDisposable.add(
                s
                    .doOnSubscribe(CallbackAdapter(PfmOverviewCallback(this, 0), 9))
                    .doFinally(CallbackAdapter(this, 10))
                    .subscribe(
                        CallbackAdapter(PfmOverviewCallback(this, 1), 11),
                        CallbackAdapter(PfmOverviewCallback(this, 2), 12)
                    )
            )
        }
    }
}
