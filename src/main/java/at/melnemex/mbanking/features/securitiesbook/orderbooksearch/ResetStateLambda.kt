/*
 * When run, replaces the app bar state with a new AppBarState holding the order book filter title,
 * which is resolved from resources when the title lambda is composed; the coroutine scope is
 * ignored.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbooksearch

import androidx.compose.ui.res.stringResource
import at.melnemex.mbanking.R

import at.melnemex.mbanking.ui.states.AppBarState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ResetStateLambda(private val state: MutableState<AppBarState>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        state.value = AppBarState(
            title = { stringResource(R.string.actionbar_title_orderbook_filter) }
        )
    }


}
