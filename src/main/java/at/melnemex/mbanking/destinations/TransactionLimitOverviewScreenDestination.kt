/*
 * Declares an argument-free destination for the transaction limit overview. Because the object is
 * also a Direction, it can be navigated to directly. Its route equals baseRoute, argsFrom returns
 * Unit, and no arguments are registered.
 */
package at.melnemex.mbanking.destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import at.melnemex.mbanking.features.transactionlimit.overview.TransactionLimitOverviewScreen
import com.ramcosta.composedestinations.scope.DestinationScope

object TransactionLimitOverviewScreenDestination : 
    com.ramcosta.composedestinations.spec.DirectionDestinationSpec, com.ramcosta.composedestinations.spec.Direction {
    override val route: String = "TransactionLimit Overview Screen"
    override val baseRoute: String = "TransactionLimit Overview Screen"

    /**
     * There is nothing to decode, so the bundle is ignored.
     */
    override fun argsFrom(bundle: android.os.Bundle?) {
    }

    override val arguments: List<NamedNavArgument>
        get() = kotlin.collections.emptyList()

    @Composable
    override fun DestinationScope<Unit>.Content() {
        TransactionLimitOverviewScreen(navigator = destinationsNavigator)
    }
}
