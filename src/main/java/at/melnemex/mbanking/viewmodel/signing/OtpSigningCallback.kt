/*
 * Routes the callbacks of a standing-order deletion on DeleteStandingOrderAction by the kind fixed
 * at construction. Kind 0 runs when the request is subscribed, kind 1 takes the returned string
 * and starts waiting for the transaction result, and any other kind posts the value as a failed
 * Result2 to events.
 */
package at.melnemex.mbanking.viewmodel.signing

import at.melnemex.mbanking.viewmodel.common.Result2
import io.reactivex.disposables.Disposable

internal class OtpSigningCallback(private val viewModel: DeleteStandingOrderAction, private val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val disposable = p0 as Disposable
                // The disposable is unused. Subscription start only hides the change-order control.
                viewModel.changeOrderVisibility.set(android.view.View.GONE)
            }
            1 -> {
                // A null value throws at the !! here, so no transaction result is started for it.
                val it = (p0 as String?)!!
                with(viewModel) {
                    DeleteStandingOrderAction.LOG.info("Setting selected device $it")
                    startTransactionResult(it)
                }
            }
            else -> { // 2
                val it = (p0 as Throwable?)!!
                with(viewModel) {
                    DeleteStandingOrderAction.LOG.debug("Error = $it")
                    events.postValue(Result2.failure<Any>(it))
                }
            }
        }
    }
}
