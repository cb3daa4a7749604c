package at.melnemex.mbanking.viewmodel

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * Hands Rx callbacks to the view models: as a Consumer it passes each value to the target
 * function; as an Action (after terminate) the target is the view model, whose progress goes down.
 * kind only tells the call sites apart.
 */
class RxAdapter(private val target: Any, private val kind: Int) : Consumer<Any?>, Action {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        (target as (Any?) -> Any?).invoke(value)
    }

    override fun run() {
        (target as BaseTransactionViewModel).decrementProgress()
    }
}
