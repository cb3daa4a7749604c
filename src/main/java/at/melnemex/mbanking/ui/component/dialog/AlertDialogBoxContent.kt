/*
 * Lays out the dialog body as a column: a title row with the optional icon and title, then the
 * optional content on a themed surface, then a bottom row that hands the buttons to
 * AlertDialogFlowRow. All padding and spacing values come from the extended theme's spacing set. A
 * null icon, title or content leaves its slot out, but the title row and button row are always
 * emitted.
 */
package at.melnemex.mbanking.ui.component.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import at.melnemex.mbanking.ui.theme.AppTypography
import at.melnemex.mbanking.ui.theme.getExtendedTheme

@Composable
fun AlertDialogBoxContent(
    properties: AlertDialogProperties
) {
    Column(
        modifier = Modifier.padding(MaterialTheme.getExtendedTheme().spacing().dialogPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.getExtendedTheme().spacing().titleRowPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.getExtendedTheme().spacing().rowSpacing, Alignment.Start),
        ) {
            // The icon comes before the title; with both null the row is empty but still takes its
            // padding.
            properties.icon?.invoke()
            properties.title?.let {
                Text(
                    text = it,
                    style = AppTypography.getFontHeadlineDarkBold()
                )
            }
        }
        // The caller's content gets its own Surface with content padding and the surface colour,
        // inset between the title row and the buttons.
        properties.content?.let {
            Surface(
                modifier = Modifier
                    .padding(MaterialTheme.getExtendedTheme().spacing().contentPadding),
                color = MaterialTheme.getExtendedTheme().surfaceColor()
            ) {
                it()
            }
        }
        // Alignment.End in spacedBy keeps the button block against the end edge of this full-width
        // row.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.getExtendedTheme().spacing().rowSpacing, Alignment.End),
        ) {
            org.chromium.support_lib_boundary.util.b_2.AlertDialogFlowRow(
                mainAxisSpacing = MaterialTheme.getExtendedTheme().spacing().buttonMainAxisSpacing,
                crossAxisSpacing = MaterialTheme.getExtendedTheme().spacing().buttonCrossAxisSpacing,
            ) {
                DialogButtonsContent(properties, 1).invoke(currentComposer, 0)
            }
        }

    }
}
