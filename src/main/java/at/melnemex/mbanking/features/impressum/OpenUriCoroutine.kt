/*
 * Opens the pending URI held in the UI state, then clears it through the view model.
 */
package at.melnemex.mbanking.features.impressum

import androidx.compose.runtime.State
import androidx.compose.ui.platform.UriHandler
import kotlinx.coroutines.CoroutineScope

class OpenUriCoroutine(private val uriHandler: UriHandler, private val viewModel: FaqImprintViewModel, private val state: State<FaqImprintUiState>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An empty openUri means no link is waiting to be opened.
        if (state.value.openUri.isNotEmpty()) {
            // runCatching keeps an exception from openUri from ending the coroutine, so the reset
            // below still runs.
            runCatching {
                uriHandler.openUri(state.value.openUri)
            }.onFailure {
                it.message
            }
            // Clearing openUri stops the same URI from opening again. It also lets a later click
            // on the same link produce a new state value.
            viewModel.handleAction(ImprintLinkData(""))
        }
    }
}
