/*
 * Opens a trade-center picker that takes the list of choices as a path segment and an optional
 * current choice as a query parameter. invoke builds that route and argsFrom decodes it. Content
 * wires the picker's selection callback to a result navigator typed to DropDownItem, so the picked
 * item goes back to the caller.
 */
package at.melnemex.mbanking.destinations

import com.ramcosta.composedestinations.spec.Direction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import at.melnemex.mbanking.navtype.dropDownItemArrayListNavType
import at.melnemex.mbanking.navtype.dropDownItemNavType
import at.melnemex.mbanking.features.securitiesbook.orderbooksearch.components.TradCenterSelectorScreen
import at.melnemex.mbanking.ui.component.DropDownItem
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator

object TradCenterSelectorDestination : TypedDestination<TradeCenterNavArgs> {
    /**
     * The list is a required path segment, while selectedTradeCenter sits after "?", so a route
     * without the query part still matches.
     */
    override val route: String = "trad_center_selector_route/{dropDownItems}?selectedTradeCenter={selectedTradeCenter}"
    override val baseRoute: String = "trad_center_selector_route"

    override fun argsFrom(bundle: android.os.Bundle?): TradeCenterNavArgs {
        // The list is mandatory, so a missing bundle or a missing entry ends in the exception
        // below.
        val value_dropDownItems = (if (bundle != null) dropDownItemArrayListNavType.safeGet(bundle,"dropDownItems") else null) as ArrayList<DropDownItem>?
        if (value_dropDownItems == null) {
            throw RuntimeException("'dropDownItems' argument is mandatory, but was not present!")
        }
        // Optional query argument, so a missing value stays null.
        val value_selectedTradeCenter = dropDownItemNavType.safeGet(bundle,"selectedTradeCenter") as DropDownItem?
        return TradeCenterNavArgs(dropDownItems = value_dropDownItems, selectedTradeCenter = value_selectedTradeCenter)
    }

    override val arguments: List<NamedNavArgument>
        get() = kotlin.collections.listOf(navArgument("dropDownItems"){type =
            dropDownItemArrayListNavType},navArgument("selectedTradeCenter"){type = dropDownItemNavType
            // nullable = true lets the query value be absent, and argsFrom then turns that into a
            // null selection.
            nullable = true})

    override fun invoke(navArgs: TradeCenterNavArgs): Direction = with(navArgs) {
        invoke(dropDownItems, selectedTradeCenter)
    }

    /**
     * selectedTradeCenter defaults to null, so callers can pass only the list. The query parameter
     * is written in either case.
     */
    operator fun invoke(dropDownItems: ArrayList<DropDownItem>, selectedTradeCenter: DropDownItem? = null): Direction =
        Direction("$baseRoute/${dropDownItemArrayListNavType.serializeValue(dropDownItems)}?selectedTradeCenter=${dropDownItemNavType.serializeValue(selectedTradeCenter)}")

    @Composable
    override fun DestinationScope<TradeCenterNavArgs>.Content() {
        val args = navArgs
        val resultRecipient = resultBackNavigator<DropDownItem>()
        TradCenterSelectorScreen(args.dropDownItems as ArrayList<DropDownItem?>,
            args.selectedTradeCenter, { resultRecipient.navigateBack(it!!) }, currentComposer, 0)
    }
}
