/*
 * Routes the stages of a standing-order pause on PauseStandingOrderAction by kind. Kind 0 runs on
 * subscription, kind 1 passes the returned string to startTransactionResult, and any other kind
 * wraps the throwable in a failed Result2 posted to events.
 */
package at.melnemex.mbanking.viewmodel.signing

import at.melnemex.mbanking.viewmodel.common.Result2
import io.reactivex.disposables.Disposable

internal class TanSigningCallback(private val viewModel: PauseStandingOrderAction, private val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val disposable = p0 as Disposable
                // The disposable is ignored. Starting the subscription just hides the change-order
                // control.
                viewModel.changeOrderVisibility.set(android.view.View.GONE)
            }
            1 -> {
                // A null string throws at the !! here, so startTransactionResult is reached only
                // with a value.
                val it = (p0 as String?)!!
                with(viewModel) {
                    PauseStandingOrderAction.LOG.info("Sucess with PauseStandingOrderAction")
                    startTransactionResult(it)
                }
            }
            else -> { // 2
                val it = (p0 as Throwable?)!!
                with(viewModel) {
                    PauseStandingOrderAction.LOG.debug("Error = $it")
                    events.postValue(Result2.failure<Any>(it))
                }
            }
        }
    }
}
