/*
 * Wraps a navigation step as a no-argument function: when invoked, it reads the current settings
 * state and opens the account selector for the selected account.
 */
package at.melnemex.mbanking.features.accountsettings

import androidx.compose.runtime.State
import at.melnemex.mbanking.destinations.AccountSelectorScreenDestination
import at.melnemex.mbanking.models.Account
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class AccountSettingsNavigationAction(private val navigator: DestinationsNavigator,
																 private val title: String,
																 private val isMainAccount: Boolean, private val uiState: State<AccountSettingsUiState>): () -> Unit {

	override fun invoke() {

		// With no selected account the call does nothing, because the selector route needs one.
		if (uiState.value.selectedAccount != null) {
			// The account list is copied into a new ArrayList for the route.
			val route = AccountSelectorScreenDestination(uiState.value.selectedAccount!!, ArrayList(uiState.value.accounts), title, !isMainAccount, true)

			navigator.navigate(route, true)
		}
	}
}
