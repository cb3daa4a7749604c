/*
 * Renders one dialog button's label: index 0 shows the negative text, any other index shows the
 * positive text, both at 16 sp in the theme's button text colour.
 */
package at.melnemex.mbanking.ui.component.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import at.melnemex.mbanking.ui.theme.getExtendedTheme

@Composable
fun RowScope.AlertDialogButtonText(
    index: Int,
    content: AlertDialogProperties
){
    val fontSize = (16).sp
    val textColor = MaterialTheme.getExtendedTheme().buttonTextColor()
    when (index) {
        // textNegative is nullable, so index 0 must only be used when a negative text was set, or
        // the !! throws.
        0 -> Text(
            text = content.textNegative!!,
            color = textColor,
            fontSize = fontSize
        )
        else -> {
            Text(
                text = content.textPositive,
                color = textColor,
                fontSize = fontSize
            )
        }
    }
}
