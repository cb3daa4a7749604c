/*
 * Forwards each text state change to onQueryChanged, but only once typing pauses; it runs as a
 * suspend effect.
 */
package at.melnemex.mbanking.features.securitiesorder.searchsecurity

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

@OptIn(FlowPreview::class)
suspend fun DebouncedSearchEffect(
    state: MutableState<String>,
    onQueryChanged: (String) -> Unit,
) {
    snapshotFlow { state.value }
        .debounce(300)
        .collectLatest { query -> onQueryChanged(query) }
}
