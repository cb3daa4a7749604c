/*
 * Deletes one recipient through the view model's repository, setting the loading flag around the
 * call and storing any exception in the UI state instead of throwing it.
 */
package at.melnemex.mbanking.features.orderrecipients.list

import at.melnemex.mbanking.models.OrderRecipient
import kotlinx.coroutines.flow.update

suspend fun DeleteRecipientCoroutine(viewModel: OrderRecipientsViewModel, recipient: OrderRecipient) {
    try {
        viewModel.uiState.update { it.copy(loading = true) }
        viewModel.repository.deleteRecipient(recipient.uuid!!)
        viewModel.onAction(RecipientDeleted)
    } catch (e: Exception) {
        OrderRecipientsViewModel.LOG.error(e.message)
        viewModel.uiState.update { it.copy(error = e) }
    } finally {
        // Runs after success and failure alike, so loading never stays true once the delete ends.
        viewModel.uiState.update { it.copy(loading = false) }
    }
}
