/*
 * Runs one reload through the view model's repository. It rethrows coroutine cancellation so the
 * launching scope can stop, and posts any other exception to errorEvents.
 */
package at.melnemex.mbanking.activities.transfer

import kotlin.coroutines.cancellation.CancellationException

class RecipientsLoadJob(private val viewModel: RecipientsViewModel) {

    suspend operator fun invoke() {
        try {
            viewModel.orderRecipientRepository.loadRecipients()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.errorEvents.postValue(e)
        }
    }
}
