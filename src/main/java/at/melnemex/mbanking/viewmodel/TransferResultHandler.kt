/*
 * Maps one transfer-confirmation callback to TransferConfirmViewModel by a fixed id, casting the
 * argument to the type that id expects. Ids 0 and 1 post a TransactionResult or an error to
 * events, and ids 3 and 4 post a transfer reference or an error to results. Id 2 stores the
 * reference and returns the TransferData, and any other id takes a Disposable and calls
 * incrementProgress.
 */
package at.melnemex.mbanking.viewmodel

import io.reactivex.disposables.Disposable
import at.melnemex.mbanking.models.TransactionResult
import at.melnemex.mbanking.models.TransferData
import at.melnemex.mbanking.viewmodel.common.Result2

class TransferResultHandler(private val viewModel: TransferConfirmViewModel, private val id: Int) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        when (id) {
            0 -> {
                val t = obj as TransactionResult
                viewModel.events.postValue(Result2.success(t))
                return Unit
            }
            1 -> {
                val error = obj as Throwable
                viewModel.events.postValue(Result2.failure<Any>(error))
                return Unit
            }
            // This is the only branch that returns something other than Unit, so the TransferData
            // can pass on to the next step.
            2 -> {
                val transfer = obj as TransferData
                viewModel.transactionId = transfer.txReference
                return transfer
            }
            3 -> {
                val r2 = obj as TransferData
                viewModel.results.postValue(Result2.success(r2.txReference))
                return Unit
            }
            4 -> {
                val error2 = obj as Throwable
                viewModel.results.postValue(Result2.failure<Any>(error2))
                return Unit
            }
            else -> {
                obj as Disposable
                viewModel.incrementProgress()
                return Unit
            }
        }
    }
}
