/*
 * Builds the trailing action label of a snackbar row: white text set 8 dp from whatever precedes
 * it, usable only inside a RowScope.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

fun SnackbarActionText(text: String): @Composable RowScope.() -> Unit = {
    Text(
        color = Color.White,
        modifier = Modifier.padding(start = 8.dp),
        text = text
    )
}
