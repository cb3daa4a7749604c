/*
 * Holds the FAQ and imprint screen state in a MutableStateFlow and starts both loads when it is
 * built. The init block marks the state as loading and then launches two coroutines that fill
 * imprints and FAQ URLs separately. handleAction stores a link URL as openUri, and the screen
 * clears it later by passing an empty URL.
 */
package at.melnemex.mbanking.features.impressum

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.melnemex.mbanking.repositories.SyncRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FaqImprintViewModel(
    val repository: SyncRepository,
) : ViewModel() {

    /**
     * Load coroutines write this flow directly. uiStateReadOnly exposes the same values without
     * write access.
     */
    val uiStateFlow = MutableStateFlow(
        FaqImprintUiState(
            emptyList(),
            emptyList(),
            "",
            false
        )
    )
    val uiStateReadOnly = uiStateFlow.asStateFlow()

    init {
        // Loading is set before the launches, so a coroutine that finishes right away cannot have
        // its isLoading = false overwritten.
        uiStateFlow.update {
            it.copy(isLoading = true)
        }
        viewModelScope.launch(block = LoadImprintsCoroutine(this))
        viewModelScope.launch(block = LoadFaqUrlsCoroutine(this))
    }

    fun handleAction(action: ImprintLinkData) {
        when(action) {
            is ImprintLinkData -> uiStateFlow.update {
                it.copy(openUri = action.url)
            }
        }
    }
}
