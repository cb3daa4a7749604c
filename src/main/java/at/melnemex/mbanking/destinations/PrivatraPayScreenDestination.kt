/*
 * Registers the Privatra Pay screen, which takes no arguments, as its own Direction, so navigating
 * to it needs no route building. Content shows PrivatraPayScreen with the destinations navigator.
 */
package at.melnemex.mbanking.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NamedNavArgument
import at.melnemex.mbanking.features.splash.privatra.PrivatraPayScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import com.ramcosta.composedestinations.spec.Direction

object PrivatraPayScreenDestination : DestinationComposable, DirectionDestinationSpec, Direction {
    override val route = "Privatra Pay Screen"

    override val baseRoute = "Privatra Pay Screen"

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    @Composable
    override fun DestinationScope<Unit>.Content() {
        PrivatraPayScreen.PrivatraPayScreen(destinationsNavigator, currentComposer, 0)
    }

    /**
     * The bundle is ignored because the route defines no arguments.
     */
    override fun argsFrom(bundle: Bundle?) {
    }
}
