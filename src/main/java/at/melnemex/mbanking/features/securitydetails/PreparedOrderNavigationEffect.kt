/*
 * Opens the order overview screen for a prepared buy order and then reports ConfirmAction through
 * onResult. It does nothing unless the state holds both a prepared order and an account.
 */
package at.melnemex.mbanking.features.securitydetails

import at.melnemex.mbanking.destinations.SecurityOrderOverviewDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.navigation.navigate

class PreparedOrderNavigationEffect(
    private val state: SecuritiesDetailsState,
    private val navigator: DestinationsNavigator,
    private val onResult: (ConfirmAction) -> Unit,
) {
    operator fun invoke() {
        val order = state.preparedInvestmentOrder ?: return
        val account = state.account ?: return
        val direction = SecurityOrderOverviewDestination(
            preparedInvestmentOrder = order,
            selectedAccount = account,
            toReactivate = false,
        )
        navigator.navigate(direction.route)
        // onResult runs only after navigate has been called.
        onResult(ConfirmAction)
    }
}
