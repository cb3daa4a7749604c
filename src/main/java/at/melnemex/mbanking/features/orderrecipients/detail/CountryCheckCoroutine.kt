/*
 * Works out whether the IBAN / account-number switch applies by asking the account service on the
 * IO dispatcher about HU, then CZ, and stores the answer in the UI state. Any exception is stored
 * as the error and clears isLoading instead.
 */
package at.melnemex.mbanking.features.orderrecipients.detail

import at.melnemex.mbanking.models.Country
import at.melnemex.mbanking.services.account.hasAccountInCountry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update

// The IBAN / account number toggle is only offered when the user has an account in HU or CZ.
internal suspend fun runCountryCheck(viewModel: OrderRecipientDetailViewModel) {
   try {
      val dataSource = viewModel.accountService
      var hasCountrySpecific = withContext(Dispatchers.IO) {
         dataSource.hasAccountInCountry(Country.HU)
      }

      // CZ is queried only when HU found nothing, so this makes at most two service calls.
      if (!hasCountrySpecific) {
         hasCountrySpecific = withContext(Dispatchers.IO) {
            dataSource.hasAccountInCountry(Country.CZ)
         }
      }

      viewModel.uiState.update { currentState ->
         currentState.copy(
            ibanAccountNumberToggleAvailable = hasCountrySpecific
         )
      }
   } catch (e: Exception) {
      viewModel.uiState.update { currentState ->
         currentState.copy(isLoading = false, error = e)
      }
   }
}
