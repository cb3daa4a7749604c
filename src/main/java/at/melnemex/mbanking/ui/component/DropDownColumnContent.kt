/*
 * Lays out a dropdown's content as an optional heading above its list of choices. The constructor
 * holds the title, the choices, the current selection and two callbacks. On each composition,
 * invoke reads them and hands the list part to PopupDropDownDialogContent unchanged.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import at.melnemex.mbanking.ui.theme.AppTypography

class DropDownColumnContent(
    private val title: String?,
    private val items: ArrayList<DropDownItem>,
    private val item: DropDownItem,
    private val onItemClick: (item: DropDownItem) -> Unit,
    private val onDismiss: (Boolean) -> Unit
) {

    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null title adds no header row, so the list starts at the top of the column.
            if (title != null) {
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp),
                    style = AppTypography.getFontHeadlineDarkBold()
                )
            }

            // An empty list skips the content call entirely. That leaves only the title, or
            // nothing at all when the title is also null.
            if (items.isNotEmpty()) {
                PopupDropDownDialogContent(items, item, onItemClick, onDismiss)
            }
        }
    }
}

// EOF
