/*
 * Runs as an effect that turns the navigation flags in the order state into screen changes. When
 * navigateNext is set, it opens either the law info screen or the plain info screen and then
 * reports ConfirmationHandled through onDone. When navigateBack is set, it finishes the hosting
 * activity.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder

import at.melnemex.mbanking.destinations.SecuritiesOrderInfoScreenDestination
import at.melnemex.mbanking.destinations.SecuritiesOrderLawInfoScreenDestination
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.features.securitiesorder.lawinfo.SecurityOrderLawInfoUiState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.CoroutineScope

class NavigationEffect(
    private val state: SecurityOrderState,
    private val useLawInfo: Boolean,
    private val navController: DestinationsNavigator,
    private val lawInfoRequired: Boolean?,
    private val lawInfoAccepted: Boolean?,
    private val onDone: (SecurityOrderEvent) -> Unit,
    private val activity: ComposeScreensContainerActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (state.navigateNext) {
            if (useLawInfo) {
                val infoArgs = state.buildInfoState()
                infoArgs.dotsCount = state.dotCount
                // On this path both lawInfoRequired and lawInfoAccepted must be non-null or the
                // call throws. The dot count is copied into the built info state before
                // navigating.
                navController.navigate(SecuritiesOrderLawInfoScreenDestination(SecurityOrderLawInfoUiState(infoArgs, lawInfoRequired!!, lawInfoAccepted!!)))
            } else {
                navController.navigate(SecuritiesOrderInfoScreenDestination(state.buildInfoState()), onlyIfResumed = true)
            }
            onDone(ConfirmationHandled)
        }
        if (state.navigateBack) {
            activity.finish()
        }
    }
}
