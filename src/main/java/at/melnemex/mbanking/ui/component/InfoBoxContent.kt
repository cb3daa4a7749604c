/*
 * Draws an info card inside an enclosing Column: a top row with a 24dp icon and a stacked optional
 * header and description, then an optional button row below. Every text and colour comes from
 * `InfoBoxProperties` as a lambda and is read while composing, so each recomposition shows current
 * values. The two buttons each take half the width, and an empty slot is filled by a spacer of the
 * same weight so layout stays fixed.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import at.melnemex.mbanking.ui.component.butons.InfoButton
import at.melnemex.mbanking.ui.theme.getDefaultText
import at.melnemex.mbanking.ui.theme.getExtendedTheme
import at.melnemex.mbanking.ui.theme.getHeaderText

class InfoBoxContent(private val info: InfoBoxProperties) {
    @Composable
    operator fun ColumnScope.invoke() {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp, top = 10.dp, bottom = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The header text also serves as the icon's content description, so without a
                // header the icon has none. The tint is applied only when `iconColor` is set;
                // otherwise the drawable keeps its own colours.
                Image(
                    painter = painterResource(info.icon),
                    contentDescription = info.header?.invoke(),
                    modifier = Modifier.size(24.dp),
                    colorFilter = info.iconColor?.let { ColorFilter.tint(it.invoke()) },
                )
                // The 18dp start padding separates the text from the 24dp icon. The outer row has
                // no end padding, which is why the description adds its own.
                Column(
                    modifier = Modifier.padding(start = 18.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The header is optional; without it, the description becomes the first line
                    // next to the icon.
                    info.header?.let {
                        Text(
                            text = it.invoke(),
                            color = info.headerColor(),
                            fontWeight = FontWeight.Bold,
                            style = getHeaderText().copy(color = info.headerColor()),
                        )
                    }
                    // The spacer is emitted only together with a description, so a box with only a
                    // header has no trailing gap. The 10dp end padding keeps long text off the
                    // right edge.
                    info.description?.let { description ->
                        Spacer(modifier = Modifier.height(MaterialTheme.getExtendedTheme().spacing().verticalGap))
                        Text(
                            text = description.invoke(),
                            modifier = Modifier.padding(end = 10.dp),
                            color = info.descriptionColor(),
                            style = getDefaultText(),
                        )
                    }
                }
            }
            // The button row exists only when at least one button is given, so a box with no
            // buttons ends right after the text row.
            if (info.negativeBtn != null || info.positiveBtn != null) {
                // `IntrinsicSize.Max` together with `fillMaxHeight` on both buttons makes them
                // equally tall, matching the taller label.
                Row(
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .padding(horizontal = 10.dp)
                        .fillMaxWidth()
                        .height(IntrinsicSize.Max),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // When this button is missing, a spacer of the same weight keeps the other
                    // button in its own half. For example, with only a positive button, the left
                    // half stays empty and the button sits on the right.
                    info.negativeBtn?.let { negativeBtn ->
                        InfoButton(
                            modifier = Modifier
                                .weight(0.5f)
                                .fillMaxHeight(),
                            label = negativeBtn.text(),
                            enabled = true,
                            onClick = negativeBtn.onClick,
                        )
                    } ?: Spacer(modifier = Modifier.weight(0.5f))
                    Spacer(modifier = Modifier.width(8.dp))
                    info.positiveBtn?.let { positiveBtn ->
                        InfoButton(
                            modifier = Modifier
                                .weight(0.5f)
                                .fillMaxHeight(),
                            label = positiveBtn.text(),
                            enabled = true,
                            onClick = positiveBtn.onClick,
                        )
                    } ?: Spacer(modifier = Modifier.weight(0.5f))
                }
            }
        }
    }
}
