/*
 * Suspending block that clears the view model's stored EAMs, rethrowing cancellation and reporting
 * any other exception through lzmaCodec.
 */
package at.melnemex.mbanking.viewmodel

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class LoadEamCoroutine(private val viewModel: TransferConfirmViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // the repository switches to the IO dispatcher itself
            viewModel.eamRepository.clearEams()
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception, so without this catch, cancellation
            // would be swallowed and shown as an error.
            throw e
        } catch (e: Exception) {
            viewModel.lzmaCodec.showError(e)
        }
    }
}
