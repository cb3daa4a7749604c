/*
 * Renders a centered, full-width header column on the theme background, stacking an optional bold
 * title, an optional subtitle and an optional divider. Each part is emitted only when present, so
 * a null title or subtitle leaves no empty slot. The subtitle keeps its own 10 dp top gap even
 * when there is no title.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import at.melnemex.mbanking.ui.component.textfields.AutoSizingText
import at.melnemex.mbanking.ui.component.textfields.AutoSizingTextOption
import at.melnemex.mbanking.ui.theme.AppTypography
import at.melnemex.mbanking.ui.theme.getExtendedTheme

@Composable
fun PFMAccountStatementsHeader(
    modifier: Modifier = Modifier,
    title: String?,
    subtitle: String?,
    showDivider: Boolean = true,
) {

    // Padding comes before background in the chain, so the 10 dp top and bottom padding lies
    // outside the colored area and shows the parent behind it.
    Column(
        modifier = modifier
            .padding(
                start = 0.dp,
                end = 0.dp,
                top = 10.dp,
                bottom = 10.dp
            )
            .fillMaxWidth()
            .wrapContentHeight(Alignment.CenterVertically)
            .background(getExtendedTheme(MaterialTheme).backgroundColor()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        title?.let {
            // The title is drawn bold at 22 sp in textColorInverted, and AutoSizingText receives
            // it through a lambda that returns the captured string.
            AutoSizingText(
                modifier = Modifier,
                option = AutoSizingTextOption(
                    text = { it },
                    style = TextStyle(
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold,
                        color = getExtendedTheme(MaterialTheme).textColorInverted()
                    )
                )
            )
        }
        // let runs only for a non-null subtitle, so the text lambda below always returns a
        // non-null value.
        subtitle?.let {
            AutoSizingText(
                modifier = Modifier.padding(
                    top = 10.dp
                ),
                option = AutoSizingTextOption(
                    text = { it },
                    style = AppTypography.fontContent
                )
            )
        }
        // With showDivider false, the column ends after the last text, and only the column's own
        // 10 dp bottom padding remains.
        if (showDivider) {
            ListItemDivider(
                modifier = Modifier
                    .padding(
                        top = 10.dp,
                    )
            )
        }
    }
}
