/*
 * Loads transfer data for the id taken from the navigation arguments as soon as the view model is
 * created, and publishes the outcome through a state flow that the screen reads as uiState. On
 * success the state holds the data and resultReady becomes true. On failure it holds only the
 * error, and resultReady stays false.
 */
package at.melnemex.mbanking.features.eam

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.melnemex.mbanking.business.usecases.EamTransferDataMapper
import at.melnemex.mbanking.errors.ErrorHandler
import com.google.mlkit.vision.common.internal.navArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EamViewModel(
    saveStateHandle: SavedStateHandle,
    val transferUseCase: EamTransferDataMapper,
    val errorHandler: ErrorHandler,
) : ViewModel() {

    /**
     * If the restored arguments are not an EamNavArgs, this cast throws during construction.
     */
    val transferId: String =
        (navArgs(EamNavArgs::class.java, saveStateHandle) as EamNavArgs).eamData

    val stateFlow = MutableStateFlow(
        EamScreenUiState(resultReady = false, transferData = null, error = null)
    )

    val uiState: StateFlow<EamScreenUiState> = stateFlow.asStateFlow()

    /**
     * The load runs in viewModelScope, so it is cancelled when the view model is cleared.
     */
    init {
        viewModelScope.launch {
            try {
                val data = transferUseCase.buildTransferData(transferId)
                stateFlow.update {
                    it.copy(transferData = data, resultReady = true)
                }
            } catch (e: Exception) {
                stateFlow.update { it.copy(error = e) }
            }
        }
    }
}
