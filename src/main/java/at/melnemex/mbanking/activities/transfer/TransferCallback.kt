/*
 * Handles the RxJava success, error, subscribe and completion signals of TransferViewModel in one
 * class. Each instance holds an integer id, and accept switches on that id. Depending on the id,
 * it toggles the loading flag, posts a TransferOption to failureEvent, or hands data back to the
 * view model. As an Action, run only clears loading.
 */
package at.melnemex.mbanking.activities.transfer

import at.melnemex.mbanking.R
import at.melnemex.mbanking.helpers.ErrorUtils
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.TransferData
import at.melnemex.mbanking.services.account.AccountService
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * Shared Rx callback of [TransferViewModel]; [callbackId] selects which event is handled.
 */
class TransferCallback(val target: TransferViewModel, val callbackId: Int) : Consumer<Any>, Action {

    /**
     * The runtime type of t must match callbackId. Ids 3, 5 and 11 cast it to Throwable, 4 to
     * TransferData, and 10 and 13 to a List of Account, so a mismatch throws ClassCastException.
     * Ids not listed, such as 8, fall to the else branch and set loading.
     */
    override fun accept(t: Any) {
        when (callbackId) {
            0 -> target.submitStandingOrder()
            1 -> {
                target.loading.set(false)
                target.failureEvent.postValue(TransferOption(target.context.getString(R.string.alert_generic_unknown_error), false))
            }
            2 -> target.loading.set(true)
            3 -> {
                val error = t as Throwable
                target.failureEvent.postValue(TransferOption(ErrorUtils.getErrorMessage(target.context, error), false))
            }
            4 -> TransferViewModel.onTransferDataLoaded(target, t as TransferData)
            5 -> TransferViewModel.onError(target, t as Throwable)
            6 -> target.loading.set(true)
            7 -> target.loading.set(true)
            9 -> target.compressor.showMessage(R.string.eam_save_success)
            // Stores a copy of the emitted list, so target never shares the list instance with the
            // stream.
            10 -> target.accounts = ArrayList(t as List<Account>)
            11 -> {
                val error = t as Throwable
                error.message
                target.loading.set(false)
                target.failureEvent.postValue(TransferOption(ErrorUtils.getErrorMessage(target.context, error), false))
            }
            12 -> target.loading.set(true)
            13 -> {
                val list = t as List<Account>
                target.loading.set(false)
                // Once the first list arrives, this subscribes to observeState with id 10, so
                // later emissions replace target.accounts. Errors from that stream are dropped by
                // the empty consumer. The disposable is added to target.disposables.
                val disposable = (target.accountService as AccountService).observeState()
                    .subscribe(TransferCallback(target, 10), Consumer<Throwable> { })
                target.disposables.add(disposable)
                target.accounts = ArrayList(list)
                // Runs after accounts is assigned, and receives the list as emitted rather than
                // the copy.
                target.selectAccount(target.preselectedAccount, list)
            }
            14 -> {
                target.loading.set(false)
                target.failureEvent.postValue(TransferOption(target.context.getString(R.string.alert_generic_unknown_error), true))
            }
            15 -> target.loading.set(true)
            16 -> target.submitStandingOrder()
            17 -> {
                target.loading.set(false)
                target.failureEvent.postValue(TransferOption(target.context.getString(R.string.alert_generic_unknown_error), false))
            }
            else -> target.loading.set(true)
        }
    }

    override fun run() {
        target.loading.set(false)
    }
}
