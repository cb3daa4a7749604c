/*
 * Pops the current screen once the state holds a renew result; each call made while a result is
 * present pops one more entry.
 */
package at.melnemex.mbanking.features.securitiesorder.investorprofile

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class InvestorProfileNavigationEffect(
    private val viewModel: InvestorProfileState,
    private val navigator: DestinationsNavigator,
) {
    operator fun invoke() {
        if (viewModel.renewResult != null) {
            navigator.popBackStack()
        }
    }
}
