/*
 * Publishes a new app bar state: its title is the account configuration string, and its back
 * button navigates back with the accountUpdatedOnce flag as the result.
 */
package at.melnemex.mbanking.features.accountsettings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import androidx.compose.ui.res.stringResource
import at.melnemex.mbanking.R
import at.melnemex.mbanking.ui.states.AppBarState

import com.ramcosta.composedestinations.result.ResultBackNavigator

suspend fun updateState(
    state: MutableState<AppBarState>,
    resultNavigator: ResultBackNavigator<Boolean>,
    choice: State<AccountSettingsUiState?>
) {
    val appState = AppBarState(
        title = { stringResource(R.string.actionbar_title_account_configuration) },
        overrideBackBtn = { resultNavigator.navigateBack(choice.value!!.accountUpdatedOnce) }
    )
    state.value = appState
}
