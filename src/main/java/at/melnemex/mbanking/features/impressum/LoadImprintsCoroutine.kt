/*
 * Asks the repository to fetch imprints, then writes the flow's current list into the UI state and
 * clears the loading flag.
 */
package at.melnemex.mbanking.features.impressum

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class LoadImprintsCoroutine(private val viewModel: FaqImprintViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.retrieveImprints()
        val imprints = viewModel.repository.imprintsFlow.value
        // Either load coroutine may finish first, and each clears isLoading on its own.
        viewModel.uiStateFlow.update { uiState ->
            uiState.copy(
                imprints = imprints,
                isLoading = false
            )
        }
    }
}
