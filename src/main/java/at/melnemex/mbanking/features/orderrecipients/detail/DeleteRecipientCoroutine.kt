/*
 * Deletes the view model's recipient through its repository. It sets isLoading first, then either
 * flags recipientDeleted or stores the exception as the error, and both outcomes clear loading.
 */
package at.melnemex.mbanking.features.orderrecipients.detail

import kotlinx.coroutines.flow.update

internal suspend fun runDeleteRecipient(viewModel: OrderRecipientDetailViewModel) {
   viewModel.uiState.update { currentState -> currentState.copy(isLoading = true) }
   try {
      // The uuid is forced non-null, so a missing uuid throws here and ends up in the catch as an
      // error.
      viewModel.orderRecipientRepository.deleteRecipient(viewModel.recipient.uuid!!)

      viewModel.uiState.update { currentState ->
         currentState.copy(recipientDeleted = true, isLoading = false)
      }
   } catch (e: Exception) {
      viewModel.uiState.update { currentState ->
         currentState.copy(isLoading = false, error = e)
      }
   }
}
