/*
 * Draws one selectable entry in the security chooser list. The entry is a full-width row with
 * padded text on a white background and a themed divider below it. A small loading indicator
 * appears at the end of the row when showDivider is true. An empty Box is laid over the whole
 * entry to handle clicks. Because it is drawn last inside the outer Box, it sits above the row.
 * Taps anywhere on the entry, padding included, call onItemSelectedListener.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbooksearch.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import at.melnemex.mbanking.ui.component.LoadingIndicators
import at.melnemex.mbanking.ui.theme.AppTypography
import at.melnemex.mbanking.ui.theme.getExtendedTheme

@Composable
fun OrderBookSecurityChooserItem(text: String, showDivider: Boolean, onItemSelectedListener: () -> Unit) {
    Box(Modifier.background(Color.White)) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text,
                    modifier = Modifier.padding(getExtendedTheme(MaterialTheme).spacing.medium),
                    style = AppTypography.fontContentDark,
                )
                // SpaceBetween pushes this indicator to the far end of the row, away from the
                // text.
                if (showDivider) {
                    LoadingIndicators.small(modifier = Modifier.padding(getExtendedTheme(MaterialTheme).spacing.small))

                }
            }
            Divider(
                thickness = getExtendedTheme(MaterialTheme).spacing.dividerThickness,
                color = getExtendedTheme(MaterialTheme).dividerColor
            )
        }
        // matchParentSize gives this overlay the size of the outer Box without changing that size.
        // Accessibility services announce it as a radio button and use the entry text as its click
        // label.
        Box(
            Modifier
                .clickable(
                    enabled = true,
                    onClickLabel = text,
                    role = Role.RadioButton,
                    onClick = { onItemSelectedListener() }
                )
                .matchParentSize())
    }
}
