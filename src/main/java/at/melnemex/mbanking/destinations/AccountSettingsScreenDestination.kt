/*
 * Registers the account settings screen, which takes no arguments and is its own Direction, so it
 * can be navigated to directly. Content wires the screen to the navigator, to Account results
 * coming back from AccountSelectorScreenDestination, and to a Boolean result for the screen that
 * opened it.
 */
package at.melnemex.mbanking.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import at.melnemex.mbanking.models.Account
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import com.ramcosta.composedestinations.spec.Direction

object AccountSettingsScreenDestination : DestinationComposable, DirectionDestinationSpec, Direction {

    override val route = "Account Settings Screen"

    override val baseRoute = "Account Settings Screen"

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    @Composable
    override fun DestinationScope<Unit>.Content() {
        org.chromium.support_lib_boundary.util.b_2.AccountSettingsScreen(
            navigator = destinationsNavigator,
            resultRecipient = resultRecipient<AccountSelectorScreenDestination, Account>(),
            resultBackNavigator = resultBackNavigator<Boolean>(),
        )
    }

    /**
     * There are no arguments to read, so the bundle is ignored.
     */
    override fun argsFrom(bundle: Bundle?) {
    }
}
