package at.melnemex.mbanking.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import com.ramcosta.composedestinations.scope.DestinationScope

object FaqImprintScreenDestination : com.ramcosta.composedestinations.spec.DirectionDestinationSpec,
    com.ramcosta.composedestinations.spec.Direction {

    /**
     * The route and baseRoute must stay identical because this route has no arguments appended to it.
     */
    override val route = "FAQs $ Imprint Screen"

    override val baseRoute: String = "FAQs $ Imprint Screen"

    override fun argsFrom(bundle: Bundle?) {
        // No navigation arguments to parse
    }

    override val arguments = emptyList<NamedNavArgument>()

    @Composable
    override fun DestinationScope<Unit>.Content() {
        kotlin.reflect.FaqImprintScreen(navigator = destinationsNavigator)
    }

}
