/*
 * Holds the trade center drop-down entries and the selected entry, which may be null when nothing
 * is chosen; its text form lists both under a "NavArgs(" prefix.
 */
package at.melnemex.mbanking.destinations

import at.melnemex.mbanking.ui.component.DropDownItem
import java.util.ArrayList

data class TradeCenterNavArgs(
    val dropDownItems: ArrayList<DropDownItem>,
    val selectedTradeCenter: DropDownItem?
) {
    override fun toString(): String = "NavArgs(dropDownItems=$dropDownItems, selectedTradeCenter=$selectedTradeCenter)"
}
