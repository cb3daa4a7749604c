/*
 * Replaces the shared app bar state with one titled by the news string, which is resolved when the
 * toolbar composes the title lambda.
 */
package at.melnemex.mbanking.features.news

import at.melnemex.mbanking.R

import androidx.compose.ui.res.stringResource

import androidx.compose.runtime.MutableState
import at.melnemex.mbanking.ui.states.AppBarState

suspend fun NewsResetStateEffect(state: MutableState<AppBarState>) {
    state.value =
        AppBarState(
            title = { stringResource(R.string.actionbar_title_news) }
        )
}
