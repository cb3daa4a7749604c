/*
 * Holds the EAM overview screen state in a local MutableStateFlow and exposes it combined with the
 * repository's EAM list. On creation it starts a load coroutine. User actions either update the
 * local flow directly (dialog flags, the pending deletion) or launch a delete coroutine that
 * receives this view model.
 */
package at.melnemex.mbanking.features.eamoverviewscreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.melnemex.mbanking.business.models.Eam
import at.melnemex.mbanking.business.repositories.eam.EamRepository
import at.melnemex.mbanking.errors.ErrorHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import SevenZip.Compression.LZMA.b_2

class EamOverviewViewModel(
    internal val eamRepository: EamRepository,
    val errorHandler: ErrorHandler,
    internal val lzmaCodec: b_2,
) : ViewModel() {

    internal val uiStateFlow = MutableStateFlow(EamUiState())

    /**
     * Each emission of either flow rebuilds the state with eams taken from the repository, so any
     * eams written to uiStateFlow are overwritten. Eagerly starts collecting at once, and
     * EamUiState() is the value until both flows have emitted.
     */
    @Suppress("UNCHECKED_CAST")
    val uiState = combine(
        uiStateFlow,
        eamRepository.eams,
        EamOverviewSuspendLambda(0) as suspend (EamUiState, List<Eam>?) -> EamUiState
    ).stateIn(
        viewModelScope, SharingStarted.Eagerly, EamUiState()
    )

    init {
        viewModelScope.launch { LoadEamCoroutine(this@EamOverviewViewModel) }
    }

    fun onAction(action: EamOverviewPlaceholder) {
        when (action) {
            is EamSwipedToStart -> uiStateFlow.update {
                it.copy(
                    eamToDelete = action.eam,
                    showDeleteDialog = true
                )
            }

            DismissDialogAction -> uiStateFlow.update { it.copy(showDeleteDialog = false) }
            ConfirmDeleteAction -> viewModelScope.launch { DeleteEamCoroutine(this@EamOverviewViewModel) }

            RefreshAction -> uiStateFlow.value = uiStateFlow.value.copy(
                isLoading = false, progressing = false, error = null
            )
        }
    }

}
