/*
 * When run, replaces the app bar state with the FAQ and imprint title and with actions that draw
 * ImprintBarLambda in the bar's row scope and color.
 */
package at.melnemex.mbanking.features.impressum

import androidx.compose.ui.res.stringResource
import at.melnemex.mbanking.R

import androidx.compose.runtime.MutableState
import at.melnemex.mbanking.ui.states.AppBarState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.CoroutineScope

class ImprintStateCoroutine(private val state: MutableState<AppBarState>, private val navigator: DestinationsNavigator) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Title and actions are lambdas, so stringResource and the bar content are evaluated when
        // the bar composes, not inside this coroutine.
        state.value = AppBarState(
            title = { stringResource(R.string.actionbar_title_faq_imprint) },
            actions = { ImprintBarLambda(
                navigator = navigator
            )(this, it) }
        )
    }
}
