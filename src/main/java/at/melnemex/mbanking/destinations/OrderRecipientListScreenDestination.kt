/*
 * Declares an argument-free destination for the order recipient list screen, and the object serves
 * as its own Direction. Its content receives the destinations navigator and a result recipient
 * typed for OrderRecipientDetailScreenDestination. Through that recipient,
 * OrderRecipientListBackResult values sent back from the detail screen reach this list.
 */
package at.melnemex.mbanking.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import at.melnemex.mbanking.features.orderrecipients.OrderRecipientListBackResult
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

object OrderRecipientListScreenDestination : DestinationComposable,
    DirectionDestinationSpec,
    Direction {
    override val route = "Order Recipient List Screen Screen"
    override val baseRoute = "Order Recipient List Screen Screen"

    // region Setup Navigation
    @Composable
    override fun DestinationScope<Unit>.Content() {
        com.google.mlkit.vision.common.internal.OrderRecipientListScreen(
            navigator = destinationsNavigator,
            result = resultRecipient<OrderRecipientDetailScreenDestination, OrderRecipientListBackResult>(),
        )
    }

    /**
     * The argument type is Unit, so nothing is read from the bundle, matching the empty arguments
     * list.
     */
    override fun argsFrom(bundle: Bundle?) {}
    // endregion

    // region Navigation Arguments Configuration
    override val arguments: List<NamedNavArgument>
        get() = listOf()
    // endregion
}
