/*
 * Builds the same layout as CardColumnContent: a full-width white column with 8 dp padding, top
 * arrangement and start alignment, using identical modifiers.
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
fun CardColumnContentAlt(content: @Composable (ColumnScope.() -> Unit)) {
    // Background is applied before padding, so the padded margin is painted white. Swapping these
    // two modifiers would leave the margin transparent.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Children run in ColumnScope, so they can use column-only modifiers.
        content()
    }
}
