package at.melnemex.mbanking.features.securitiesorder.searchsecurity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

suspend fun CoroutineScope.SearchSecuritiesLoadCoroutine(
    viewModel: SearchSecurityViewModel,
    query: String
) {

    // Set before the fetch. If the fetch throws, await rethrows and the reset below still runs.
    viewModel.stateFlow.update { it.copy(loading = true) }

    try {
        val result = async {
            SearchSecurityFetchCoroutine(viewModel, query)
        }
        result.await().also { addresses ->
            viewModel.stateFlow.update { it.copy(securities = addresses.categories ?: ArrayList()) }
        }
    } finally {
        viewModel.stateFlow.update { it.copy(loading = false) }
    }
}
