/*
 * Defines an argument-free destination for the investor profile. Because the object is itself a
 * Direction, callers can navigate to it directly. Content gives the screen the navigator and a
 * result recipient that delivers an AuthorizationDevice chosen on DeviceChooserScreenDestination.
 */
package at.melnemex.mbanking.destinations

import com.ramcosta.composedestinations.scope.resultRecipient
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import at.melnemex.mbanking.models.AuthorizationDevice
import com.ramcosta.composedestinations.scope.DestinationScope

object InvestorProfileDestination : DestinationComposable, com.ramcosta.composedestinations.spec.DirectionDestinationSpec, com.ramcosta.composedestinations.spec.Direction {
    override val route: String = "Investor Profile Screen"
    override val baseRoute: String = "Investor Profile Screen"
    override val arguments: List<NamedNavArgument> = listOf<NamedNavArgument>()

    /**
     * There are no arguments to parse, so any Bundle, including null, gives Unit.
     */
    override fun argsFrom(bundle: Bundle?): Unit {
        return Unit
    }

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The recipient is typed to DeviceChooserScreenDestination, so only results sent back from
        // that destination reach the screen.
        _COROUTINE.AppUtils.InvestorProfileScreen(
            navigator = destinationsNavigator,
            resultRecipientDevice = resultRecipient<DeviceChooserScreenDestination, AuthorizationDevice>()
        )
    }

}
