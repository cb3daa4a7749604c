/*
 * Lays out the caller's content as a full-width column on a white background with 8 dp inner
 * padding, stacking children from the top and aligning them to the start edge.
 */
package at.melnemex.mbanking.ui.component.containers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun CardColumnContent(content: @Composable (ColumnScope.() -> Unit)) {
    // Background comes before padding, so the white fill also covers the 8 dp padding area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Runs in ColumnScope, so children can use weight and align.
        content()
    }
}
