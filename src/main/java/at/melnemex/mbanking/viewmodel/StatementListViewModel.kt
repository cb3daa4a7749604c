/*
 * Loads statements for a list screen in one of three ways, chosen by which field is set. A search
 * form runs a paged backend search, a PFM filter loads categorised turnovers, and otherwise the
 * account's statements come from the session cache or the backend. All three paths report success
 * and error through StatementsCallback kinds 1 and 2, each with its own kinds for subscribe and
 * terminate. publishStatements is where a loaded StatementsData is stored and posted to
 * statementsLive, and subscriptions are cleared with the view model.
 */
package at.melnemex.mbanking.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import at.melnemex.mbanking.models.SearchForm
import at.melnemex.mbanking.models.StatementsData
import at.melnemex.mbanking.models.pfm.PFMDataFilter
import at.melnemex.mbanking.services.backend.PfmStatementsHandler
import at.melnemex.mbanking.services.pfm.PfmRepository
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.viewmodel.common.Result2
import io.reactivex.disposables.CompositeDisposable
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * This class was build to show list of pfm and statements
 *
 */
class StatementListViewModel(
    @JvmField val sessionService: SessionEntryPoint?,
    @JvmField val pfmService: PfmRepository?,
) : ViewModel(), StatementListContract {
    @JvmField val disposables = CompositeDisposable()

    @JvmField val statementsLive = MutableLiveData<Any>()
    @JvmField val loading =
        ObservableField<Boolean>(false)
    @JvmField val isEmpty =
        ObservableField<Boolean>()
    @JvmField val canLoadMore =
        ObservableField<Boolean>()
    @JvmField var isFetching: Boolean? = false
    @JvmField var statementsData: StatementsData? = null
    @JvmField var pfmStatements: StatementsData? = null
    @JvmField var searchForm: SearchForm? = null
    @JvmField var accountId: String? = null
    @JvmField var pfmFilter: PFMDataFilter? = null
    // -1 marks a PFM mode that was not initialised
    @JvmField var pfmMode = 0
    @JvmField var includeCredits: Boolean? = null

    companion object {
        @JvmField
        val logger: Logger = LoggerFactory.getLogger(StatementListViewModel::class.java)
    }
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * Resets isFetching and updates the list flags. A result loaded under a PFM filter is also
     * kept in pfmStatements, so the next PFM load can republish it without a request.
     */
    fun publishStatements(statementsData: StatementsData) {
        statementsData.statements.size
        isFetching = false
        if (pfmFilter != null) {
            pfmStatements = statementsData
        }
        this.statementsData = statementsData
        canLoadMore.set(!statementsData.isNoMoreData() && statementsData.isScaLimit())
        isEmpty.set(statementsData.statements.isEmpty())
        // postValue allows publishing from a background thread.
        statementsLive.postValue(Result2.success(statementsData))
    }

    fun loadStatements(forceReload: Boolean) {
        // Once a loaded page reports no more data, further calls do nothing, even with
        // forceReload.
        if (statementsData != null && statementsData!!.isNoMoreData) {
            return
        }
        val statements = statementsData?.statements
        if (searchForm != null) {
            val sessionManager = sessionService as SessionManager
            // A missing booking date is sent as 0.
            val fromTime = searchForm!!.bookingDateFrom?.time?.time ?: 0L
            val toTime = searchForm!!.bookingDateTo?.time?.time ?: 0L
            // The paging key is the id of the last statement already held, or null for the first
            // page, and each request asks for 30 items.
            val lastSTmid =
                if (!statements.isNullOrEmpty()) statements.last().id else null
            val disposable = sessionManager.backendService
                .searchStatements(
                    sessionManager.session.sessionId,
                    30,
                    lastSTmid,
                    searchForm!!.accountNumber,
                    fromTime,
                    toTime,
                    searchForm!!.amountMin,
                    searchForm!!.amountMax,
                    searchForm!!.text,
                    sessionManager.portalId,
                    searchForm!!.categoryId
                )
                .map(androidx.camera.core.processing.h_2(sessionManager, searchForm!!, 8, statements) as io.reactivex.functions.Function<StatementsData, StatementsData>)
                .doOnSubscribe(StatementsCallback(this, 0))
                .doAfterTerminate(StatementsCallback(this, 3))
                .subscribe(StatementsCallback(this, 1), StatementsCallback(this, 2))
            disposables.add(disposable)
        } else if (pfmFilter != null) {
            val pfmStatement = pfmStatements
            // A held PFM result is republished while no fetch is running; otherwise it is
            // requested again.
            if (pfmStatement != null && !isFetching!!) {
                publishStatements(pfmStatement)
            } else {
                val debit: Boolean
                val credit: Boolean
                // Mode 2 sets both flags, mode 1 sets credit and mode 4 sets debit. In every mode
                // but 1 and 2, credit follows includeCredits, so mode 4 with includeCredits false
                // gives debit only, and mode 0 with it true gives credit only.
                if (pfmMode != -1) {
                    debit = pfmMode == 2 || pfmMode == 4
                    credit = pfmMode == 2 || pfmMode == 1 || includeCredits!!
                } else {
                    // Mode -1 ends the load with an exception before any request is made.
                    throw IllegalArgumentException("if is in PFM MODE should be Initialise if is MODE_INCOMINGS or MODE_INCOMINGS")
                }
                // The filter's category must be non-null here, as it is read with !!.
                val disposable = pfmService!!.getCategorisedTurnovers(
                    pfmFilter!!.account.number,
                    pfmFilter!!.account.currency,
                    pfmFilter!!.startDate,
                    pfmFilter!!.endDate,
                    pfmFilter!!.category!!.categoryId,
                    debit,
                    credit
                )
                    .doOnSubscribe(StatementsCallback(this, 4))
                    .doAfterTerminate(StatementsCallback(this, 5))
                    .subscribe(StatementsCallback(this, 1), StatementsCallback(this, 2))
                disposables.add(disposable)
            }
        } else {
            val sessionManager = sessionService as SessionManager
            val session = sessionManager.session
            // The session holds one cached StatementsData per account id.
            val cachedData = session.statementsByAccount[accountId] as StatementsData?
            val getStatements: io.reactivex.Observable<StatementsData>
            // The backend is asked only when nothing is cached or a reload is forced, and the
            // handler in map receives the cache and the statements already held along with the new
            // page.
            if (cachedData == null || forceReload) {
                val lastSTmid =
                    if (!statements.isNullOrEmpty()) statements.last().id else null
                getStatements = sessionManager.backendService
                    .getStatements(
                        session.sessionId,
                        accountId,
                        30,
                        lastSTmid,
                        sessionManager.portalId
                    )
                    .map(PfmStatementsHandler(sessionManager, cachedData, statements, accountId) as io.reactivex.functions.Function<StatementsData, StatementsData>)
            } else {
                // A cached result is emitted once through the same callbacks, so observers see it
                // like a fresh load.
                getStatements = io.reactivex.Observable.just<StatementsData>(cachedData)
            }
            val disposable = getStatements
                .doOnSubscribe(StatementsCallback(this, 6))
                .doAfterTerminate(StatementsCallback(this, 7))
                .subscribe(StatementsCallback(this, 1), StatementsCallback(this, 2))
            disposables.add(disposable)
        }
    }
}
