/*
 * Returns a composable that starts a snackbar row, with children packed at the start and aligned
 * to the top edge.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

fun SnackbarRowContent(data: BaseSnackbarData?): @Composable () -> Unit = {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // Composing the row content always fails.
        throw NullPointerException()
    }
}
