package at.melnemex.mbanking.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import at.melnemex.mbanking.features.eamoverviewscreen.EAMOverviewScreen
import com.ramcosta.composedestinations.scope.DestinationScope

object EamOverviewScreenDestination : com.ramcosta.composedestinations.spec.DirectionDestinationSpec,
    com.ramcosta.composedestinations.spec.Direction {

    /**
     * The route and baseRoute return the same string because this screen takes no path or query
     * arguments, which is why the argument list is empty.
     */
    override val route = "EAM Overview Screen"

    override val baseRoute: String = "EAM Overview Screen"

    override fun argsFrom(bundle: Bundle?) {
        // No navigation arguments to parse
    }

    override val arguments = emptyList<NamedNavArgument>()

    @Composable
    override fun DestinationScope<Unit>.Content() {
        EAMOverviewScreen(navigator = destinationsNavigator)
    }

}
