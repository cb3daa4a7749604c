/*
 * Describes the order recipient detail destination, whose single required argument is an
 * OrderRecipient encoded as a path segment by orderRecipientNavType. invoke builds the route from
 * a recipient or from OrderRecipientDetailScreenNavArgs, and argsFrom decodes it back. Content
 * shows OrderRecipientDetailScreen with a back navigator that returns an
 * OrderRecipientListBackResult to the calling screen.
 */
package at.melnemex.mbanking.destinations

import at.melnemex.mbanking.models.OrderRecipient
import com.ramcosta.composedestinations.spec.Direction
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import at.melnemex.mbanking.features.orderrecipients.OrderRecipientListBackResult
import at.melnemex.mbanking.features.orderrecipients.detail.OrderRecipientDetailScreenNavArgs
import at.melnemex.mbanking.features.orderrecipients.detail.OrderRecipientDetailScreen
import at.melnemex.mbanking.navtype.orderRecipientNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator

object OrderRecipientDetailScreenDestination : TypedDestination<OrderRecipientDetailScreenNavArgs> {
    override val route = "Order Recipient Detail Screen/{orderRecipient}"

    override val baseRoute = "Order Recipient Detail Screen"

    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("orderRecipient") {
            type = orderRecipientNavType
        })

    /**
     * Uses only the orderRecipient field, the one value the route carries.
     */
    override fun invoke(navArgs: OrderRecipientDetailScreenNavArgs): Direction = invoke(navArgs.orderRecipient)

    operator fun invoke(orderRecipient: OrderRecipient): Direction =
        Direction("$baseRoute/${orderRecipientNavType.serializeValue(orderRecipient)}")

    @Composable
    override fun DestinationScope<OrderRecipientDetailScreenNavArgs>.Content() {
        OrderRecipientDetailScreen(
            null,
            resultBackNavigator<OrderRecipientListBackResult>()
        )
    }

    /**
     * A missing recipient throws a RuntimeException that names the argument.
     */
    override fun argsFrom(bundle: Bundle?): OrderRecipientDetailScreenNavArgs {
        return OrderRecipientDetailScreenNavArgs(
            orderRecipient = orderRecipientNavType.safeGet(bundle,"orderRecipient")
                ?: throw RuntimeException("'orderRecipient' argument is mandatory, but was not present!")
        )
    }
}
