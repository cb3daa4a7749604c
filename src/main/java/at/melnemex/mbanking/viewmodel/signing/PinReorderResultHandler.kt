/*
 * Adapts the outcomes of a PIN reorder by kind. Kind 0 starts the result wait with the response's
 * txReference, kind 1 logs and posts true to resultLiveData, and any other kind fails a
 * CompletableDeferred.
 */
package at.melnemex.mbanking.viewmodel.signing

import at.melnemex.mbanking.models.eservice.sharedl.PinReorderOrderResponse
import kotlinx.coroutines.CompletableDeferred

internal class PinReorderResultHandler(private val receiver: Any?, private val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when(kind) {
            0 -> {
                val response = p0 as PinReorderOrderResponse
                // The receiver's type is tied to the kind. Kinds 0 and 1 cast it to
                // PinReorderSigningViewModel and the others to CompletableDeferred, so a mismatch
                // throws ClassCastException.
                with(receiver as PinReorderSigningViewModel) {
                    startTransactionResult(response.txReference)
                }
            }
            1 -> {
                val error = p0 as Throwable
                with(receiver as PinReorderSigningViewModel) {
                    PinReorderSigningViewModel.LOG.error("Error during transaction result $error")
                    resultLiveData.postValue(true)
                }
            }
            else -> { // 2
                val it = p0 as Throwable
                (receiver as CompletableDeferred<*>).completeExceptionally(it)
            }
        }
    }
}
