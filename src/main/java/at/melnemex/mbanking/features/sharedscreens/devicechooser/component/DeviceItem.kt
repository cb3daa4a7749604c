/*
 * Draws one tappable device row with the name on the left, an arrow or check icon on the right,
 * and a full-width divider underneath. A tap anywhere on the row goes to the caller's onClick. The
 * row holds no state of its own, so the selected flag alone picks the icon.
 */
package at.melnemex.mbanking.features.sharedscreens.devicechooser.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import at.melnemex.mbanking.ui.component.AppComponents
import at.melnemex.mbanking.ui.theme.AppTypography
import at.melnemex.mbanking.ui.theme.extendedTheme

@Composable
fun DeviceItem(
    deviceName: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
        // Background and clickable come before the padding, so the coloured, tappable area covers
        // the whole row including its padding. The outer 10dp vertical padding plus the inner 5dp
        // puts the text 15dp from the top and bottom and 5dp from the sides.
        Row(
            modifier = Modifier
                .background(MaterialTheme.extendedTheme.backgroundColor)
                .clickable { onClick.invoke() }
                .padding(vertical = 10.dp)
                .fillMaxWidth()
                .padding(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the name all the width the icon leaves, which pushes the icon to
            // the row's end.
            Text(
                text = deviceName,
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .weight(1f),
                style = AppTypography.fontContentDark
            )
            // When selected is false the row shows the forward arrow; when it is true it shows the
            // done check.
            if (!selected) {
                AppComponents.icons.RightArrowIcon(
                    Modifier
                        .size(24.dp)
                        .padding(horizontal = 12.dp), 0L, null, currentComposer, 0, 2
                )
            } else {
                AppComponents.icons.DoneIcon(
                    Modifier
                        .size(24.dp)
                        .padding(horizontal = 12.dp), 0L, null, currentComposer, 0, 2
                )
            }
        }
        // The divider sits outside the clickable row, so it is not part of the tap area.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.extendedTheme.dividerColor
        )
    }
}
