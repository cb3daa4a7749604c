/*
 * Handles one search query by cancelling any running search, then clearing the results for blank
 * input or starting a new load.
 */
package at.melnemex.mbanking.features.securitiesorder.searchsecurity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun CoroutineScope.SearchQueryCollector(query: String, viewModel: SearchSecurityViewModel) {
    if (query.isBlank()) {
        viewModel.searchJob?.cancel()
        viewModel.stateFlow.update { it.copy(securities = ArrayList(), error = null) }
    } else {
        viewModel.searchJob?.cancel()
        viewModel.searchJob = launch {
            SearchSecuritiesLoadCoroutine(viewModel, query)
        }
        // Suspends the caller until this load completes or is cancelled, for example by the next
        // query.
        viewModel.searchJob?.join()
    }
}
