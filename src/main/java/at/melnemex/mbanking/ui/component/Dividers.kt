/*
 * Draws a horizontal divider for list items, taking its colour and thickness from the extended
 * theme.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import at.melnemex.mbanking.ui.theme.getExtendedTheme

@Composable
fun ListItemDivider(modifier: Modifier = Modifier) {
    // The 1 dp top padding comes before the caller's modifier, so the caller's modifiers are
    // chained after it rather than replacing it.
    Divider(
        modifier =
            Modifier
                .padding(top = 1.dp)
                .then(modifier),
        color = getExtendedTheme(MaterialTheme).surfaceDivider.primary(),
        thickness = getExtendedTheme(MaterialTheme).dividerThickness,
    )
}
