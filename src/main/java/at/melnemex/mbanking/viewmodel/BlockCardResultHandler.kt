package at.melnemex.mbanking.viewmodel

import at.melnemex.mbanking.models.TransactionResult
import at.melnemex.mbanking.models.eservice.sharedl.AbstractEServiceOrderResponse
import at.melnemex.mbanking.models.eservice.sharedl.BlockCardOrderResponse
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.viewmodel.common.Result2

/** Callbacks of the BlockCard order and of its transaction result; the index selects the callback.  */
class BlockCardResultHandler(val viewModel: BlockCardViewModel, val index: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (index) {
            // Index 0 runs on subscribe, before any result arrives.
            0 -> {
                viewModel.incrementProgress()
                return Unit
            }
            // Index 1 stores the order reference and clears the account caches, then
            // returns the response instead of Unit.
            1 -> {
                val response: AbstractEServiceOrderResponse = o as BlockCardOrderResponse
                viewModel.incrementProgress()
                viewModel.transactionId = response.txReference
                (viewModel.session as SessionManager).clearAccountCaches()
                return response
            }
            2 -> {
                val response: AbstractEServiceOrderResponse = o as BlockCardOrderResponse
                viewModel.results.postValue(Result2.success<Any>(response.txReference))
                return Unit
            }
            // A failed order goes to results, while a failed transaction result in the
            // else branch goes to events.
            3 -> {
                val throwable = o as Throwable
                viewModel.results.postValue(Result2.failure<Any>(throwable))
                return Unit
            }
            4 -> {
                val result = o as TransactionResult
                viewModel.events.postValue(Result2.success<Any>(result))
                return Unit
            }
            else -> {
                val throwable = o as Throwable
                viewModel.events.postValue(Result2.failure<Any>(throwable))
                return Unit
            }
        }
    }

}
