package at.melnemex.mbanking.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import com.ramcosta.composedestinations.scope.DestinationScope

object EmptyScreenDestination : com.ramcosta.composedestinations.spec.DirectionDestinationSpec,
    com.ramcosta.composedestinations.spec.Direction {

    /**
     * The route and baseRoute are the same plain string. There are no placeholders, so argsFrom has nothing
     * to parse.
     */
    override val route = "empty_screen"

    override val baseRoute: String = "empty_screen"

    override fun argsFrom(bundle: Bundle?) {
        // No navigation arguments to parse
    }

    override val arguments = emptyList<NamedNavArgument>()

    @Composable
    override fun DestinationScope<Unit>.Content() {
        kotlin.reflect.EmptyScreen()
    }

}
