/*
 * Defines an argument-free route to the AEM overview screen. The object is itself a Direction, so
 * callers navigate to it directly with no builder call. Content shows the screen with the
 * navigator only.
 */
package at.melnemex.mbanking.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import at.melnemex.mbanking.features.aem.aemoverview.AEMOverviewScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import com.ramcosta.composedestinations.spec.Direction

/**
 * Because route and baseRoute are equal and arguments is empty, the object can serve as its own
 * navigation target.
 */
object AEMOverviewScreenDestination : DestinationComposable, DirectionDestinationSpec, Direction {
    override val route = "AEM Overview Screen"
    override val arguments: List<NamedNavArgument>
        get() = emptyList()
    override val baseRoute: String
        get() = "AEM Overview Screen"

    @Composable
    override fun DestinationScope<Unit>.Content() {
        AEMOverviewScreen(
            navigator = destinationsNavigator,
        )
    }

    /**
     * Returns Unit because there is nothing to read from the Bundle.
     */
    override fun argsFrom(bundle: Bundle?) {
    }
}
