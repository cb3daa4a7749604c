/*
 * Loads one statement's detail from the backend for a detail screen and reports it on the events
 * stream as a success or failure result, also attaching it to a pending direct-debit return when
 * one is set. Around that it keeps observable flags and sizes, the account, statement and category
 * shown, a UI state flow and further single events. The request is held in disposables, so
 * clearing the view model drops it.
 */
package at.melnemex.mbanking.viewmodel

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import at.melnemex.mbanking.fragments.StatementDetailUiState
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.DirectDebitReturnTransactionData
import at.melnemex.mbanking.models.Statement
import at.melnemex.mbanking.models.pfm.PfmCategory
import at.melnemex.mbanking.services.pfm.PfmRepository
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.viewmodel.common.Result2
import at.melnemex.mbanking.viewmodel.common.SingleLiveEvent
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class StatementDetailViewModel(val context: Context, val pfmService: PfmRepository?, val bankingSessionService: SessionEntryPoint) : StatementDetailContract, ViewModel() {
    @JvmField val visible = ObservableField(true)
    val checked = ObservableField(false)
    val size = ObservableField(8)
    val offset = ObservableField(8)
    @JvmField val limit = ObservableField(8)
    val loading = ObservableField(false)
    val disposables = CompositeDisposable()

    val pending = SingleLiveEvent<Any>()
    val first = ObservableField(8)
    @JvmField val second = ObservableField(8)

    val flow: MutableStateFlow<StatementDetailUiState> = MutableStateFlow(StatementDetailUiState(null))

    @JvmField val refresh = SingleLiveEvent<Any>()

    var account: Account? = null
    var statement: Statement? = null
    @JvmField var category: PfmCategory? = null
    var directDebitReturn: DirectDebitReturnTransactionData? = null

    companion object {
        @JvmField val logger: Logger = LoggerFactory.getLogger(StatementDetailViewModel::class.java)
    }

    val events = SingleLiveEvent<Any>()

    /** The direct-debit return being prepared; set before its detail is loaded. */
    val directDebitReturnTransactionData: DirectDebitReturnTransactionData
        get() = directDebitReturn!!

    /**
     * Loads the statement's detail; it is kept on a pending direct-debit return and posted to
     * events as a success, or the error as a failure.
     */
    fun setStatementDetail(turnoverId: String, accountNumber: String, recordingApplication: String, recordingBranch: String) {
        // The session entry point must be a SessionManager here, since the backend service,
        // session id and portal id are read from it; any other implementation fails the cast.
        val sessionManager = bankingSessionService as SessionManager
        disposables.add(
            sessionManager.backendService.getStatementDetail(sessionManager.session.sessionId, turnoverId, accountNumber, sessionManager.portalId, recordingApplication, recordingBranch)
                .subscribe({ detail ->
                    directDebitReturn?.detail = detail
                    // The detail is stored on the direct-debit return only when one exists, but
                    // the success is posted either way.
                    events.postValue(Result2.success(detail))
                }, { error -> events.postValue(Result2.failure<Any>(error)) })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes the detail request, so its callbacks stop once the view model is
        // cleared.
        disposables.clear()
    }
}
