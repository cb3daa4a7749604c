package at.melnemex.mbanking.destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import at.melnemex.mbanking.navtype.dropDownItemArrayListNavType
import at.melnemex.mbanking.navtype.dropDownItemNavType
import at.melnemex.mbanking.ui.component.DropDownItem
import com.ramcosta.composedestinations.scope.b_2

/**
 * Maps the trade-center picker route to TradeCenterSelectorArgs. argsFrom decodes a required item
 * list from the path and an optional selection from the query. arguments registers both with their
 * NavTypes, the selection as nullable. Content reads the args and passes the list and selection
 * on.
 */
object TradCenterSelectorRouteDestination : TypedDestination<TradeCenterSelectorArgs> {
    override val route: String = "trad_center_selector_route/{dropDownItems}?selectedTradeCenter={selectedTradeCenter}"
    override val baseRoute: String = "trad_center_selector_route"

    override fun argsFrom(bundle: android.os.Bundle?): TradeCenterSelectorArgs {
        // Without a bundle the list is null, and the check below throws because the list is
        // required.
        val value_dropDownItems = (if (bundle != null) dropDownItemArrayListNavType.a(bundle,"dropDownItems") else null) as ArrayList<DropDownItem>?
        if (value_dropDownItems == null) {
            throw RuntimeException("'dropDownItems' argument is mandatory, but was not present!")
        }
        // Optional query argument, so a missing value stays null.
        val value_selectedTradeCenter = dropDownItemNavType.a(bundle,"selectedTradeCenter") as DropDownItem?
        return TradeCenterSelectorArgs(dropDownItems = value_dropDownItems, selectedTradeCenter = value_selectedTradeCenter)
    }

    override val arguments: List<NamedNavArgument>
        get() = kotlin.collections.listOf(navArgument("dropDownItems"){type =
            dropDownItemArrayListNavType},navArgument("selectedTradeCenter"){type = dropDownItemNavType
            // nullable = true is what allows the selection to be left out of the query.
            nullable = true})

    @Composable
    override fun b_2.Content() {
        val args = this.a.value as TradeCenterSelectorArgs
        val resultRecipient = kotlin.math.a_2.X(this.b(), DropDownItem::class.java, this.getNavController(), this.a())
        org.chromium.support_lib_boundary.util.b_2.g(resultRecipient,
            args.dropDownItems, args.selectedTradeCenter)
    }
}
