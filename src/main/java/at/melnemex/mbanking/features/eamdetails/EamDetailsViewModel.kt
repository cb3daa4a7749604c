/*
 * Holds the state of the EAM details screen. The EAM is read from the navigation arguments in
 * SavedStateHandle and seeds a MutableStateFlow, which is exposed read-only as uiState. Helpers
 * such as DeleteEamCoroutine and prepareTransferEffect receive the whole view model and write to
 * state directly, and the UI sends its actions through onAction.
 */
package at.melnemex.mbanking.features.eamdetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.melnemex.mbanking.business.models.Eam
import at.melnemex.mbanking.business.repositories.eam.EamRepository
import at.melnemex.mbanking.errors.ErrorHandler
import at.melnemex.mbanking.services.account.AccountServiceMarker
import com.google.mlkit.vision.common.internal.navArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import SevenZip.Compression.LZMA.b_2

class EamDetailsViewModel(
  savedStateHandle: SavedStateHandle,
  val repository: EamRepository,
  accountService: AccountServiceMarker,
  val errorHandler: ErrorHandler,
  val compressor: b_2
) : ViewModel() {

  val eam: Eam = (navArgs(EamDetailsNavArgs::class.java, savedStateHandle) as EamDetailsNavArgs).eam
  val state = MutableStateFlow(
    EamDetailsUiState(
      eam,
      progressing = false,
      navigateUp = false,
      error = null,
      transferData = null
    )
  )
  val uiState: StateFlow<EamDetailsUiState> = state.asStateFlow()

  init {
    viewModelScope.launch {
      prepareTransferEffect(accountService, this@EamDetailsViewModel)
    }
  }

  fun onAction(action: EamDetailsActionBase) {
    when (action) {
      DeleteEamAction -> viewModelScope.launch {
        DeleteEamCoroutine(this@EamDetailsViewModel)()
      }
      // Sets value directly rather than through update. Resetting progressing here is what ends
      // the progress display after a failed delete.
      DismissErrorAction -> state.value = state.value.copy(error = null, progressing = false)
    }
  }
}
