/*
 * Draws labeled checkbox rows, a primary and a secondary, which differ in the extended-theme
 * colors they pass to the Material 3 checkbox. In each row, the whole row is the tap target: the
 * row modifier reports toggles to onCheckedChange, and the inner Checkbox only shows the state.
 * Both rows get their label style from secondaryCheckBoxTextStyle. The caller owns the checked
 * value and must pass the new value back for the box to change.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import at.melnemex.mbanking.ui.theme.getExtendedTheme

/**
 * The composable is stateless, so `checked` is only displayed. A tap calls
 * onCheckedChange(!checked), and nothing changes on screen until the caller recomposes with the
 * new value. When the row is disabled it ignores taps, and the box and label use the disabled
 * theme colors.
 */
@Composable
fun PrimaryCheckbox(text: String, checked: Boolean, enabled: Boolean,
                    side: LabelSide = LabelSide.LEFT, onCheckedChange: (Boolean) -> Unit
) {
    // The 56 dp minimum height and the toggleable modifier sit on the row. Because of this, taps
    // on the label also toggle the box, and accessibility services treat the row as one checkbox.
    val modifier =
        Modifier
            .defaultMinSize(
                minHeight = 56.dp
            )
            .toggleable(
                value = checked,
                enabled = enabled,
                role = Role.Checkbox,
                onValueChange = onCheckedChange
            )
    val checkBoxArangement: Arrangement.Horizontal = when (side) {
        LabelSide.RIGHT -> Arrangement.Start
        LabelSide.LEFT -> Arrangement.Start
    }
    Row(modifier = modifier, horizontalArrangement = checkBoxArangement,
        verticalAlignment = Alignment.CenterVertically) {
        // Setting onCheckedChange to null stops the box from handling its own clicks, so taps
        // inside it fall through to the row. The six positional colors are, in order: checked,
        // unchecked, checkmark, disabled checked, disabled unchecked and disabled indeterminate.
        Checkbox(checked = checked,
            colors = CheckboxDefaults.colors(MaterialTheme.getExtendedTheme().checkboxEnabledColor(),
                MaterialTheme.getExtendedTheme().checkboxEnabledColor(),
                MaterialTheme.colorScheme.background,
                MaterialTheme.getExtendedTheme().checkboxDisabledColor(),
                MaterialTheme.getExtendedTheme().checkboxDisabledColor(),
                MaterialTheme.getExtendedTheme().checkboxEnabledColor()
            ),
            onCheckedChange = null,
            enabled = enabled
        )
        // A non-empty label is set off from the box by the theme's medium spacing. An empty label
        // gets 0 dp, so no gap follows the box.
        val textMarginStart = if (text.isNotEmpty()) {
            MaterialTheme.getExtendedTheme().spacing.medium
        } else {
            0.dp
        }
        val textMarginEnd = 0.dp
        Text(
            text = text,
            modifier = Modifier
                .padding(start = textMarginStart, end = textMarginEnd),
            style = secondaryCheckBoxTextStyle(enabled).value
        )
    }
}

/**
 * This row has the same structure as PrimaryCheckbox. The differences are that enabled defaults to
 * true, the colors come from the theme's secondary set, and the checkmark is white.
 */
@Composable
fun SecondaryCheckBox(text: String, checked: Boolean, side: LabelSide = LabelSide.LEFT,
                      enabled: Boolean = true, onCheckedChange: (Boolean) -> Unit) {

    val modifier =
        Modifier
            .defaultMinSize(
                minHeight = 56.dp
            )
            .toggleable(
                value = checked,
                enabled = enabled,
                role = Role.Checkbox,
                onValueChange = onCheckedChange
            )
    val checkBoxArangement: Arrangement.Horizontal = when (side) {
        LabelSide.RIGHT -> Arrangement.Start
        LabelSide.LEFT -> Arrangement.Start
    }
    Row(modifier = modifier, horizontalArrangement = checkBoxArangement,
        verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = checked,
            colors = CheckboxDefaults.colors(MaterialTheme.getExtendedTheme().secondaryCheckedColor(),
                MaterialTheme.getExtendedTheme().secondaryUncheckedColor(),
                Color.White,
                MaterialTheme.getExtendedTheme().secondaryDisabledCheckedColor(),
                MaterialTheme.getExtendedTheme().secondaryDisabledUncheckedColor(),
                MaterialTheme.getExtendedTheme().secondaryDisabledIndeterminateColor(),
            ),
            onCheckedChange = null,
            enabled = enabled
        )
        val textMarginStart = if (text.isNotEmpty()) {
            MaterialTheme.getExtendedTheme().spacing.medium
        } else {
            0.dp
        }
        val textMarginEnd = 0.dp
        Text(
            text = text,
            modifier = Modifier
                .padding(start = textMarginStart, end = textMarginEnd),
            style = secondaryCheckBoxTextStyle(enabled).value
        )
    }
}

/**
 * Both branches use 16 sp and differ only in color. rememberUpdatedState returns a State that
 * follows the latest enabled flag across recompositions, and both rows read its value at once.
 */
@Composable
fun secondaryCheckBoxTextStyle(enabled: Boolean): State<TextStyle> {
    val textStyle =
        if (enabled) {
            TextStyle(
                color = MaterialTheme.getExtendedTheme().checkboxEnabledColor(),
                fontSize = 16.sp
            )
        } else {
            TextStyle(
                color = MaterialTheme.getExtendedTheme().checkboxDisabledColor(),
                fontSize = 16.sp
            )
        }
    return rememberUpdatedState(textStyle)
}
