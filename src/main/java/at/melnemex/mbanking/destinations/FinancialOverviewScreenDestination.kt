package at.melnemex.mbanking.destinations

import at.melnemex.mbanking.features.financialoverview.FinancialOverviewScreen
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import com.ramcosta.composedestinations.scope.DestinationScope

object FinancialOverviewScreenDestination : com.ramcosta.composedestinations.spec.DirectionDestinationSpec,
    com.ramcosta.composedestinations.spec.Direction {

    /**
     * This route has no arguments, so it matches only this exact string, and argsFrom has nothing to
     * read.
     */
    override val route = "Financial Overview Screen"

    override val baseRoute: String = "Financial Overview Screen"

    override fun argsFrom(bundle: Bundle?) {
        // No navigation arguments to parse
    }

    override val arguments = emptyList<NamedNavArgument>()

    @Composable
    override fun DestinationScope<Unit>.Content() {
        FinancialOverviewScreen(null, destinationsNavigator)
    }

}
