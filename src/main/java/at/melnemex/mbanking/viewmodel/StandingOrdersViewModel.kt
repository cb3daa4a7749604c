/*
 * Loads the session's standing orders and hands them to observers of standingOrdersLive as a
 * Result2. loadStandingOrders subscribes to the session's stream and keeps the subscription in
 * disposables until the view model is cleared.
 */
package at.melnemex.mbanking.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.services.session.SessionManager
import io.reactivex.disposables.CompositeDisposable
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class StandingOrdersViewModel(@JvmField val bankingSessionService: SessionEntryPoint) : ViewModel(), StandingOrdersContract {

    companion object {
        @JvmField
        val logger: Logger = LoggerFactory.getLogger(StandingOrdersViewModel::class.java)
    }

    @JvmField var currentFilter: String? = null
    @JvmField val disposables = CompositeDisposable()
    @JvmField val standingOrdersLive = MutableLiveData<Any>()

    /** Shows only the standing orders of this account number. */
    fun setAccountNumberFilter(accountNumber: String) {
        currentFilter = accountNumber
    }

    override fun onCleared() {
        super.onCleared()
        // dispose, unlike clear, also disposes anything added later, so a load started after
        // onCleared is cancelled at once.
        disposables.dispose()
    }

    fun loadStandingOrders() {
        // The session service must be a SessionManager here, or the cast throws.
        val session = bankingSessionService as SessionManager
        // Ids 19 and 20 route ViewModelCallback to StandingOrdersCallback, so values reach kind 0
        // and errors reach kind 1.
        val disposable = session.standingOrders
            .subscribe(ViewModelCallback(StandingOrdersCallback(this, 0), 19), ViewModelCallback(StandingOrdersCallback(this, 1), 20))
        disposables.add(disposable)
    }
}
