/*
 * Holds the state for the standing order screen: the two LiveData fields and the isLoading flag
 * are filled by the loadStandingOrderAccounts extension, which calls fetchAccount on
 * accountService. disposables collects Rx subscriptions and is released in onCleared, when the
 * view model is cleared.
 */
package at.melnemex.mbanking.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.StandingOrder
import at.melnemex.mbanking.services.account.AccountService
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.viewmodel.common.Result2
import io.reactivex.disposables.CompositeDisposable
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class StandingOrderViewModel(bankingSessionService: SessionEntryPoint,
                             accountService: AccountService) : ViewModel(), PlaceholderContract {
    val session: SessionEntryPoint = bankingSessionService
    val accountService: AccountService = accountService
    @JvmField val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Receives the standing orders themselves, set after their accounts were fetched.
     */
    @JvmField val accountsLiveData: MutableLiveData<Result2<List<StandingOrder>>> = MutableLiveData<Result2<List<StandingOrder>>>()
    /**
     * Receives the accounts fetched for those standing orders, possibly fewer than the orders.
     */
    @JvmField val loadedLiveData = MutableLiveData<Result2<List<Account>>>()
    /**
     * Starts false; the loader sets it false again when it finishes.
     */
    val isLoading: ObservableField<Boolean> = ObservableField(false)

    public override fun onCleared() {
        super.onCleared()
        // dispose ends every held subscription, and the container then disposes any later addition
        // immediately.
        disposables.dispose()
    }

    companion object {
        val LOG: Logger =
                LoggerFactory.getLogger(StandingOrderViewModel::class.java)
    }
}
