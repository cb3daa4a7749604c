/*
 * Draws one dropdown popup row: a radio indicator and a label, with a transparent clickable layer
 * over the whole row. Choosing the row reports the item to onSelected and then calls
 * onDismiss(false). A null item stands for a "none" choice, labelled from a string resource.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import at.melnemex.mbanking.R
import at.melnemex.mbanking.ui.theme.fontContentDark
import at.melnemex.mbanking.ui.theme.getExtendedTheme

@Composable
fun PopupDropDownItemContent(
    item: DropDownItem?,
    onSelected: (DropDownItem?) -> Unit,
    onDismiss: (Boolean) -> Unit,
    selectedItem: DropDownItem?
) {
    // Matches by id, so a null item against a null selection counts as selected. This is what
    // marks the "none" row when nothing is chosen.
    val selected = selectedItem?.id == item?.id

    // Falls back to the "none" resource text when the item is null or its text function returns
    // null.
    val name = item?.text?.invoke()
        ?: stringResource(R.string.statement_search_category_selection_none)

    // Keyed on the callbacks and item, so the same click lambda is reused across recompositions
    // until one of them changes. Selection is reported before the popup is told to dismiss.
    val itemAction = remember(onSelected, item, onDismiss) {
        {
            onSelected(item)
            onDismiss(false)
        }
    }

    Box(
        modifier = Modifier
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // All four states share one theme colour, so only the filled or empty dot shows
            // selection.
            RadioButton(
                modifier = Modifier.minimumInteractiveComponentSize(),
                selected = selected,
                // to allow for entire row to be clickable
                onClick = null,
                colors = RadioButtonDefaults.colors(
                    selectedColor = MaterialTheme.getExtendedTheme().radioButtonColor,
                    unselectedColor = MaterialTheme.getExtendedTheme().radioButtonColor,
                    disabledSelectedColor = MaterialTheme.getExtendedTheme().radioButtonColor,
                    disabledUnselectedColor = MaterialTheme.getExtendedTheme().radioButtonColor
                )
            )

            Text(
                modifier = Modifier.padding(MaterialTheme.getExtendedTheme().spacing.itemPadding),
                text = name,
                style = fontContentDark
            )
        }


        // Declared after the Row and sized to the parent, so it lies on top and takes every tap on
        // the row. It also exposes the radio-button role and the label to accessibility services.
        Box(
            modifier = Modifier
                .clickable(
                    enabled = true,
                    onClickLabel = name,
                    role = Role.RadioButton,
                    onClick = itemAction
                )
                .matchParentSize()
        ) {}
    }


}
