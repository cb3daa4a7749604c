/*
 * Deletes the EAM held in eamToDelete: the dialog is closed, the EAM is cancelled through the
 * repository by its creditorTransactionId, a success message goes through viewModel.lzmaCodec, and
 * eamToDelete is cleared. A missing EAM, missing meta information or missing id throws
 * NullPointerException. That exception, or any failure from cancelEam, lands in the catch, which
 * stores it as error and leaves eamToDelete set.
 */
package at.melnemex.mbanking.features.eamoverviewscreen

import at.melnemex.mbanking.R
import at.melnemex.mbanking.business.models.Eam
import at.melnemex.mbanking.business.models.EamMetaInformation
import kotlinx.coroutines.flow.update

internal suspend fun DeleteEamCoroutine(viewModel: EamOverviewViewModel) {
    val currentEam: Eam?
    try {
        currentEam = viewModel.uiStateFlow.value.eamToDelete
        // The dialog is hidden before the suspending cancel call, so it is already gone while the
        // request runs.
        viewModel.uiStateFlow.update { eamUiState ->
            eamUiState.copy(showDeleteDialog = false)
        }
        if (currentEam != null) {
            val meta: EamMetaInformation? = currentEam.eamMetaInformation
            if (meta != null) {
                val transactionId: String? = meta.creditorTransactionId
                if (transactionId != null) {
                    viewModel.eamRepository.cancelEam(transactionId)
                    viewModel.lzmaCodec.showMessage(R.string.eam_delete_success)
                } else {
                    throw NullPointerException()
                }
            } else {
                throw NullPointerException()
            }
        } else {
            throw NullPointerException()
        }
        // This is reached only after cancelEam returns, so the EAM is forgotten only when the
        // cancel went through.
        viewModel.uiStateFlow.update { eamUiState ->
            eamUiState.copy(eamToDelete = null, showDeleteDialog = false)
        }
    } catch (e: Exception) {
        viewModel.uiStateFlow.update { eamUiState ->
            eamUiState.copy(showDeleteDialog = false, error = e)
        }
    }
}
