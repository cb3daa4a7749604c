/*
 * Replaces the app bar state with one titled for the investor profile; the title string is
 * resolved only when the composable title lambda runs.
 */
package at.melnemex.mbanking.features.securitiesorder.investorprofile

import at.melnemex.mbanking.R

import androidx.compose.ui.res.stringResource

import androidx.compose.runtime.MutableState

import at.melnemex.mbanking.ui.states.AppBarState

class SetLoadingStateEffect(private val state: MutableState<AppBarState>) {
    operator fun invoke() {
        state.value = AppBarState(
            title = { stringResource(R.string.actionbar_title_investor_profile) },
        )
    }
}
