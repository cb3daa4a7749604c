/*
 * Declares an argument-free destination for the screen where favourite currencies are chosen. The
 * object is itself the Direction, so callers navigate to it directly without building a route.
 */
package at.melnemex.mbanking.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import at.melnemex.mbanking.features.currencyconverter.CurrencyConverterChooseFavoritesScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

object CurrencyConverterChooseFavoritesScreenDestination : DestinationComposable,
    DirectionDestinationSpec,
    Direction {
    /**
     * route and baseRoute are identical because there are no arguments to append.
     */
    override val route = "Currency Converter Choose Favorites Screen"
    override val baseRoute = "Currency Converter Choose Favorites Screen"

    // region Setup Navigation
    @Composable
    override fun DestinationScope<Unit>.Content() {
        CurrencyConverterChooseFavoritesScreen()
    }

    /**
     * Nothing is read, since the argument type is Unit and the arguments list below is empty.
     */
    override fun argsFrom(bundle: Bundle?) {}
    // endregion

    // region Navigation Arguments Configuration
    override val arguments: List<NamedNavArgument>
        get() = listOf()
    // endregion
}
