/*
 * Draws one selectable row of the trade-center list: a white box holding the label, an optional
 * right chevron and a divider beneath, with an empty clickable box laid over it. The overlay takes
 * the parent's size, so a tap anywhere on the row calls onClick, and accessibility services see
 * the row as a radio button.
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
import androidx.compose.runtime.currentComposer
import at.melnemex.mbanking.ui.component.AppComponents
import at.melnemex.mbanking.ui.theme.getExtendedTheme
import at.melnemex.mbanking.ui.theme.getFontContentDark

/**
 * label is a composable lambda, so its string can be resolved during composition. It is called
 * twice: once for the visible text and once as the click label.
 */
@Composable
fun TradeCenterSelectorItem(
    label: @Composable () -> String,
    onClick: () -> Unit,
    showTrailing: Boolean,
) {
    // Box stacks its children in order, so the later overlay box lies above the column and
    // receives the taps.
    Box(
        modifier = Modifier.background(Color.White)
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Label on the left
                Text(
                    text = label(),
                    modifier = Modifier.padding(MaterialTheme.getExtendedTheme().padding.labelPadding),
                    style = getFontContentDark(),
                )

                // Trailing chevron on the right
                if (showTrailing) {
                    AppComponents.icons.RightArrowIcon(
                        Modifier.padding(MaterialTheme.getExtendedTheme().padding.iconPadding), 0L, null, currentComposer, 0, 2
                    )
                }
            }
            // The divider sits under the row and separates consecutive items. Its thickness and
            // colour come from the extended theme.
            Divider(
                thickness = MaterialTheme.getExtendedTheme().padding.dividerThickness(),
                color = MaterialTheme.getExtendedTheme().dividerColor
            )
        }

        // Overlay covering the whole item so it is clickable as a radio button
        Box(
            modifier = Modifier
                .clickable(onClickLabel = label(), role = Role.RadioButton) {
                    onClick()
                }
                .matchParentSize()
        )
    }
}
