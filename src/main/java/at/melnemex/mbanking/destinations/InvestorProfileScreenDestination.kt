/*
 * Registers an argument-free route under the same string as InvestorProfileDestination. argsFrom
 * ignores the Bundle and returns Unit. Content hands the scope's navigator and a recipient for
 * AuthorizationDevice results from DeviceChooserScreenDestination to _COROUTINE.b.
 */
package at.melnemex.mbanking.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import at.melnemex.mbanking.models.AuthorizationDevice
import com.ramcosta.composedestinations.scope.DestinationScope

object InvestorProfileScreenDestination : DestinationComposable, com.ramcosta.composedestinations.spec.a_2, com.ramcosta.composedestinations.spec.f_2 {
    override val route: String = "Investor Profile Screen"
    override val name: String = "Investor Profile Screen"
    override val arguments: List<NamedNavArgument> = listOf<NamedNavArgument>()

    /**
     * Returns Unit for any Bundle, including null, since there is nothing to read.
     */
    override fun argsFrom(bundle: Bundle?): Unit {
        return Unit
    }

    @Composable
    override fun Content(scope: DestinationScope<*>) {
        // Both values come from the scope passed in, not from a receiver as in
        // InvestorProfileDestination.
        _COROUTINE.b(
            navigator = scope.destinationsNavigator,
            deviceChooserResultRecipient = scope.resultRecipient<DeviceChooserScreenDestination, AuthorizationDevice>()
        )
    }

}
