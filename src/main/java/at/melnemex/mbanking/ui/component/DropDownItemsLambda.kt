/*
 * Renders the lazy-list row at a given index by passing that item, the current selection and both
 * callbacks to PopupDropDownDialogItem.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class DropDownItemsLambda(
    val items: ArrayList<DropDownItem>,
    val selection: DropDownItem,
    val onItemClick: (item: DropDownItem) -> Unit,
    val onItemSelected: (Boolean) -> Unit

) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // An index outside items throws IndexOutOfBoundsException.
        val item = items[index]
        PopupDropDownDialogItem(selection, item, onItemClick, onItemSelected)
    }
}

// EOF
