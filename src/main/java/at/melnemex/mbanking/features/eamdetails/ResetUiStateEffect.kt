/*
 * Replaces the app bar state with one whose title lambda resolves the EAM detail string during
 * composition, passing false as the second argument.
 */
package at.melnemex.mbanking.features.eamdetails

import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import at.melnemex.mbanking.R
import at.melnemex.mbanking.ui.states.AppBarState

suspend fun resetUiStateEffect(uiState: MutableState<AppBarState>) {
    uiState.value = AppBarState({ stringResource(R.string.actionbar_title_eam_detail) }, false)
}
