/*
 * Fetches EAMs through the repository and clears progressing on success. On failure it stores the
 * exception as error and leaves progressing as it was.
 */
package at.melnemex.mbanking.features.eamoverviewscreen

import kotlinx.coroutines.flow.update

internal suspend fun LoadEamCoroutine(viewModel: EamOverviewViewModel) {
    try {
        viewModel.eamRepository.fetchEams()
        viewModel.uiStateFlow.update { eamUiState ->
            eamUiState.copy(progressing = false)
        }
    } catch (e: Exception) {
        viewModel.uiStateFlow.update { eamUiState ->
            eamUiState.copy(error = e)
        }
    }
}
