package at.melnemex.mbanking.features.securitiesorder.investorprofile

import androidx.compose.runtime.MutableState

import at.melnemex.mbanking.ui.states.AppBarState

/**
 * This replaces the whole app bar state, so every other field takes its constructor default.
 */
class SetLoadingStateEffect(private val state: MutableState<AppBarState>) {
    operator fun invoke() {
        val titInfo = InvestorProfileTitle
        state.value = AppBarState(
            dynamicTitleInfo = titInfo,
        )
    }
}
