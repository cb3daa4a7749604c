/*
 * Draws a dropdown field that opens a modal dialog of choices and reports the one picked.
 * DropDownDialog keeps a remembered showDialog flag, gets the listed entries from
 * OptionalNullListProvider, and draws the field through BaseDropDownLayout, which puts a one-line
 * label and optional trailing content inside DropdownContainer. Clicking the field sets the flag,
 * and the dialog's close button passes false back through onItemSelected to clear it. The dialog
 * rows receive the same callback. Text and background colors come from the extended theme and
 * depend on enabled, and SelectItemButton reuses the same field with a loading indicator as its
 * trailing content.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import at.melnemex.mbanking.R
import at.melnemex.mbanking.ui.theme.AppTypography
import at.melnemex.mbanking.ui.theme.getExtendedTheme
import at.melnemex.mbanking.ui.utility.surface
import java.io.Serializable

/**
 * Inner padding of every dropdown container, 16dp at the sides and 8dp above and below, applied
 * after the minimum size so it counts toward that minimum.
 */
private val itemPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp)

/**
 * Pairs a stable id with a composable that gives the item's text.
 */
data class DropDownItem(
    val id: String,
    val text: @Composable () -> String
) : Serializable


/** The dropdown arrow at the end of a dropdown, in the dropdown's content color. */
private val arrowIconLambda: @Composable (Color) -> Unit = { color ->
    Icon(Icons.Filled.ArrowDropDown, contentDescription = null, modifier = Modifier.size(24.dp), tint = color)
}

/** The arrow at the end of an item button, in the button's content color. */
private val actionsLambda: @Composable (Color) -> Unit = { color ->
    LoadingIndicators.Indicator(color = color)
}

/** The title row of the dropdown dialog, with a button that closes the dialog. */
@Composable
private fun PopupDropDownTitle(title: String, onClose: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all the width the close button leaves, so a long title cannot
        // push the button out of the row.
        Text(modifier = Modifier.weight(1f), text = title, style = AppTypography.fontHeadlineDarkBold)
        IconButton(onClick = onClose) {
            Icon(Icons.Filled.Close, contentDescription = null)
        }
    }
}

/**
 * Draws the clickable field: an ellipsized single-line label followed by optional trailing
 * content, both tinted with contentColor. lineCount goes to contentColor and to DropdownContainer,
 * which turns clicks off when it is 1 or less.
 */
@Composable
fun BaseDropDownLayout(
    modifier: Modifier,
    label: String,
    trailingContent: (@Composable (Color) -> Unit)?,
    enabled: Boolean,
    lineCount: Int,
    onClick: () -> Unit
) {
    DropdownContainer(
        lineCount = lineCount,
        content = {
            val contentColor = contentColor(enabled, lineCount)
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // In a Row the weight decides the width, so the label takes what remains after the
                // trailing box is measured.
                Text(
                    modifier = Modifier
                        .fillMaxWidth(0.9f)
                        .weight(1f),
                    color = contentColor.value,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyLarge,
                    text = label
                )

                // With trailing content the weights 1 and 0.1 split the row about 91% to 9%.
                // Without it the box is unweighted and measures as empty, so the label gets nearly
                // the whole row.
                Box(
                    contentAlignment = Alignment.CenterEnd,
                    modifier = if (trailingContent != null) Modifier.weight(0.1f) else Modifier
                ) {
                    trailingContent?.invoke(contentColor.value)
                }
            }
        },
        modifier = modifier,
        onClick = onClick,
        enabled = enabled
    )
}

/**
 * A dropdown component that allows the user to select an item from a popup dialog.
 *
 * @param modifier The modifier to apply to this layout.
 * @param defaultLabel The label shown when nothing is selected. Defaults to null, which shows the "none" option text.
 * @param title The title of the dialog.
 * @param selection The currently selected item.
 * @param items The list of items to choose from.
 * @param includeNull Whether to include a null item in the list. Defaults to false.
 * @param enabled Whether the dropdown is enabled. Defaults to true.
 * @param hideArrow Whether to hide the dropdown arrow. Defaults to false.
 * @param onSelected Called with the item picked in the dialog.
 */
@Composable
fun DropDownDialog(
    modifier: Modifier = Modifier,
    defaultLabel: String? = null,
    title: String,
    selection: DropDownItem?,
    items: ArrayList<DropDownItem>,
    includeNull: Boolean = false,
    enabled: Boolean = true,
    hideArrow: Boolean = false,
    onSelected: (DropDownItem) -> Unit
) {
    // Plain remember, so the open state survives recomposition but is reset when the composable
    // leaves the composition.
    var showDialog by remember { mutableStateOf(false) }
    // Keyed on items only, so a change to includeNull alone does not rebuild the list; the result
    // is read through .value below.
    val filteredItems =
        remember(items) { derivedStateOf { OptionalNullListProvider(includeNull, items).invoke() as ArrayList<DropDownItem> } }

    // The label falls back in order: the selected item's text, then defaultLabel, then the "none"
    // string. Example: no selection and defaultLabel "Account" shows "Account".
    val label = selection?.text?.invoke()
        ?: defaultLabel
        ?: stringResource(id = R.string.search_none_option)
    // Passing null instead of the arrow leaves the trailing box unweighted in BaseDropDownLayout.
    val trailingContent = if (hideArrow) {
        null
    } else {
        arrowIconLambda
    }

    // lineCount is the size of the shown list, so a list of one or no entries makes the field
    // unclickable and the dialog cannot open.
    BaseDropDownLayout(
        modifier = modifier,
        label = label,
        trailingContent = trailingContent,
        enabled = enabled,
        lineCount = filteredItems.value.size
    ) {
        // This trailing lambda is BaseDropDownLayout's onClick.
        showDialog = true
    }

    // The dialog is composed only while the flag is true. Its last argument writes the Boolean it
    // receives into the flag, so false closes it.
    if (showDialog) {
        PopupDropDownDialog(
            title,
            filteredItems.value,
            selection,
            onSelected
        ) { newValue -> showDialog = newValue }
    }
}

/**
 * onDismissRequest does nothing, so a back press or an outside tap leaves the dialog open; it
 * closes only when onItemSelected(false) is called.
 */
@Composable
fun PopupDropDownDialog(
    title: String,
    items: ArrayList<DropDownItem>,
    selection: DropDownItem?,
    onSelected: (DropDownItem) -> Unit,
    onItemSelected: (Boolean) -> Unit,
) {
    Dialog(
        onDismissRequest = {},
        content = {
            Column(
                verticalArrangement = Arrangement.SpaceAround
            ) {
                // The close button passes false, which DropDownDialog stores in showDialog.
                PopupDropDownTitle(title, { onItemSelected(false) })

                PopupDropDownDialogContent(items, selection, onSelected, onItemSelected)
            }
        }
    )
}

/**
 * Lazily lists one row per entry, giving each row the current selection and both callbacks
 * unchanged.
 */
@Composable
fun PopupDropDownDialogContent(
    items: ArrayList<DropDownItem>,
    selection: DropDownItem?,
    onSelected: (DropDownItem) -> Unit,
    onItemSelected: (Boolean) -> Unit
) {
    LazyColumn(horizontalAlignment = Alignment.Start,
    ) {
        items(items) { item ->
            PopupDropDownDialogItem(
                selection,
                item,
                onSelected,
                onItemSelected
            )
        }
    }
}

/**
 * Draws one dialog row in a default Surface. It hands PopupDropDownItemContent a closure bound to
 * this row's item, the close callback and the current selection.
 */
@Composable
fun PopupDropDownDialogItem(
    selection: DropDownItem?,
    item: DropDownItem?,
    onSelected: (DropDownItem) -> Unit,
    onItemSelected: (Boolean) -> Unit,
) {
    Surface(
        content = {
            // The choice is reported before the dialog is told to close; the "none" row (a null item) reports null.
            PopupDropDownItemContent(item, { (onSelected as (DropDownItem?) -> Unit)(item) }, onItemSelected, selection)
        }
    )
}

/**
 * The label falls back in order: text(), then label, then the "none" string. The trailing content
 * is always the loading indicator.
 */
@Composable
fun SelectItemButton(
    modifier: Modifier = Modifier,
    label: String?,
    text: (@Composable () -> String?)?,
    lineCount: Int,
    enabled: Boolean = true,
    onItemClick: () -> Unit
) {
    val ddLabel = text?.invoke()
        ?: label
        ?: stringResource(id = R.string.search_none_option)

    // One line is added when label is set. Example: lineCount 1 with a label becomes 2, so the
    // button is clickable; with label null it stays 1 and clicks are disabled.
    BaseDropDownLayout(
        modifier, ddLabel,
        actionsLambda,
        enabled,
        lineCount + if (label == null) 0 else 1,
        onItemClick
    )
}

/**
 * Resolves to selectedContentColor whenever enabled is true, whatever lineCount is, and to
 * contentColor when it is false. rememberUpdatedState returns one State object whose value is
 * refreshed on each recomposition.
 */
@Composable
fun contentColor(enabled: Boolean, lineCount: Int): State<Color> =
    rememberUpdatedState(
        newValue = when {
            lineCount > 1 && enabled -> MaterialTheme.getExtendedTheme().selectedContentColor
            enabled -> MaterialTheme.getExtendedTheme().selectedContentColor
            !enabled -> MaterialTheme.getExtendedTheme().contentColor
            else -> MaterialTheme.getExtendedTheme().selectedContentColor
        }
    )

/**
 * Enabled fields use selectedBackgroundColor and disabled ones use backgroundColor, both through
 * the same kind of updated State.
 */
@Composable
private fun backgroundColor(enabled: Boolean): State<Color> =
    rememberUpdatedState(
        newValue = when (enabled) {
            true -> MaterialTheme.getExtendedTheme().selectedBackgroundColor
            else -> MaterialTheme.getExtendedTheme().backgroundColor
        }
    )

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun DropdownContainer(
    modifier: Modifier,
    enabled: Boolean,
    lineCount: Int,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // One rounded shape, from the theme's corner radius, is used for both background and border.
    val shape = RoundedCornerShape(CornerSize(MaterialTheme.getExtendedTheme().dimensions.cornerRadius))

    // Clicks are enabled only when enabled is true and lineCount is above 1. The infinite minimum
    // width asks for as much width as the incoming constraints allow, and the theme's padding
    // dimension sets the minimum height.
    Box(
        contentAlignment = Alignment.CenterStart,
        modifier = modifier.surface(
            shape = shape,
            color = backgroundColor(enabled).value,
            border = BorderStroke(
                MaterialTheme.getExtendedTheme().dimensions.borderWidth,
                MaterialTheme.getExtendedTheme().outlineColor
            ),
            elevation = 0.dp
        ).combinedClickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = LocalIndication.current,
            enabled = enabled && lineCount > 1,
            role = Role.Button,
            onClick = onClick
        ).defaultMinSize(
            minWidth = Dp.Infinity,
            minHeight = MaterialTheme.getExtendedTheme().dimensions.padding
        ).padding(itemPadding).height(IntrinsicSize.Max).width(IntrinsicSize.Max),
        content = content
    )
}
