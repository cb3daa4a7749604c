/*
 * Wraps the dialog body in a full-width Surface with rounded corners of the given radius, filled
 * with the theme's surface colour. The content block inside uses the same colour, so it blends
 * with this backdrop.
 */
package at.melnemex.mbanking.ui.component.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import at.melnemex.mbanking.ui.theme.getExtendedTheme

@Composable
fun AlertDialogSurface(
    cornerRadius: Dp,
    properties: AlertDialogProperties,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(cornerRadius),
        color = MaterialTheme.getExtendedTheme().surfaceColor()
    ) {
        AlertDialogBoxContent(properties = properties)
    }
}
