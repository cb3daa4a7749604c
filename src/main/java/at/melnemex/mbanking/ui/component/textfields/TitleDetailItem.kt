/*
 * Draws a tappable list row with an optional tinted icon, an optional title and detail stacked in
 * a column, and an optional arrow on the right. An optional divider follows the row. Only the row
 * handles clicks and shows a bounded ripple. The divider sits beneath it in the outer column,
 * outside the clickable area and the row's background.
 */
package at.melnemex.mbanking.ui.component.textfields

import androidx.compose.material3.ripple
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import at.melnemex.mbanking.R
import at.melnemex.mbanking.ui.component.ListItemDivider
import at.melnemex.mbanking.ui.theme.customBodyMedium
import at.melnemex.mbanking.ui.theme.customTitleMedium
import at.melnemex.mbanking.ui.theme.extendedTheme

@Composable
fun TitleDetailItem(
    modifier: Modifier = Modifier,
    title: String?,
    detail: String?,
    @DrawableRes iconRes: Int? = null,
    showArrow: Boolean,
    showDivider: Boolean,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The interaction source is remembered so the same instance survives recomposition and is
        // shared by clickable and its ripple.
        val interactionSource = remember { MutableInteractionSource() }
        Row(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(bounded = true),
                    onClick = onClick,
                )
                .fillMaxWidth()
                .defaultMinSize(
                    minHeight = MaterialTheme.extendedTheme.dimensions.extraHuge,
                )
                .background(color = MaterialTheme.extendedTheme.Surface)
                .padding(MaterialTheme.extendedTheme.dimensions.horizontalPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            iconRes?.let {
                Image(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                        .padding(end = 15.dp),
                    colorFilter =
                        ColorFilter.tint(
                            color = MaterialTheme.extendedTheme.OnPrimaryContainer,
                        ),
                )
            }
            // A weight of 1 lets the text column take all the width left over by the icon and
            // arrow, which keeps the arrow at the right edge.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null title or detail is simply left out. If both are null, the column is empty
                // and the row keeps its minimum height.
                title?.let {
                    Text(
                        text = it,
                        style = MaterialTheme.customTitleMedium,
                    )
                }
                detail?.let {
                    Text(
                        text = it,
                        style = MaterialTheme.customBodyMedium,
                    )
                }
            }
            // With a null content description the arrow is treated as decorative and is not
            // announced by accessibility services.
            if (showArrow) {
                Image(
                    painter = painterResource(id = R.drawable.icon_arrow_right),
                    contentDescription = null,
                    colorFilter =
                        ColorFilter.tint(
                            color = MaterialTheme.extendedTheme.PrimaryInverse,
                        ),
                )
            }
        }
        // The divider is added after the row, so it cannot be tapped and is not covered by the
        // row's surface background.
        if (showDivider) {
            ListItemDivider()
        }
    }
}
