/*
 * Adapts one target object to RxJava's Consumer, Action and Function. accept casts the target to
 * the type its methodId names and passes it the emitted value. apply calls the target as a plain
 * function and casts the result to TransferData, and run calls it as an Action whatever the id.
 */
package at.melnemex.mbanking.viewmodel

import at.melnemex.mbanking.features.currencyconverter.CallbackForwarder
import at.melnemex.mbanking.models.TransferData
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.viewmodel.pfm.SummaryUpdateFunction
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Rx callback that forwards to [target]; [methodId] selects which target type
 * is called from [accept] and [run].
 */
@Suppress("UNCHECKED_CAST")
class ViewModelCallback(
    @JvmField val target: Any?,
    @JvmField val methodId: Int
) : Consumer<Any?>, Action, Function<Any, TransferData> {

    override fun accept(o: Any?) {
        // Any id not listed below, such as 2 or 21, goes to CallbackForwarder.
        when (methodId) {
            // The logout request has started: the local session ends at once.
            0 -> ((target as LogoutViewModel).logoutService.sessionService as SessionManager).logout()
            // A target of the wrong type for its id fails with ClassCastException only when a
            // value arrives.
            1, 3, 4, 16, 17, 18 -> (target as LoadStateHandler).invoke(o)
            5, 6, 8, 9, 10, 12, 13 -> (target as (Any?) -> Any?).invoke(o)
            19, 20 -> (target as StandingOrdersCallback).invoke(o)
            22, 23, 24 -> (target as LoadStateCallback).invoke(o)
            26, 27 -> (target as ContactDataResultHandler).invoke(o)
            28 -> (target as SummaryUpdateFunction).invoke(o)
            else -> (target as CallbackForwarder).invoke(o)
        }
    }

    override fun apply(p0: Any): TransferData {
        return (target as (Any?) -> Any?).invoke(p0) as TransferData
    }

    override fun run() {
        when (methodId) {
            else -> (target as Action).run()
        }
    }

}
