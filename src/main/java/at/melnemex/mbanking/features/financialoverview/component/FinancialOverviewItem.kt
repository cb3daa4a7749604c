/*
 * Draws one account entry of the financial overview as a content block run in a Column's scope. A
 * top row shows an optional icon beside the account name and an amount. After a theme gap, a
 * bottom row stacks owner and identifier, with a navigation arrow at the right end when the item
 * has details. Every value is read from the wrapped AccountItem on each invocation.
 */
package at.melnemex.mbanking.features.financialoverview.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import at.melnemex.mbanking.R
import at.melnemex.mbanking.features.financialoverview.AccountItem
import at.melnemex.mbanking.ui.component.LoadingIndicators
import at.melnemex.mbanking.ui.component.textfields.RowTwoTexts
import at.melnemex.mbanking.ui.theme.AppTypography
import at.melnemex.mbanking.ui.theme.getExtendedTheme

internal class FinancialOverviewItem(val item: AccountItem) :
    @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(
        p1: ColumnScope,
    ) {
        with(p1) {
            // The icon appears only when accountImg is a positive resource id and the theme does
            // not hide account icons. With accountImg 0, neither the icon nor its trailing spacer
            // is drawn, so the texts start at the left edge.
            val showIcon = item.accountImg > 0 && !MaterialTheme.getExtendedTheme().hideAccountIcons()

            // A missing account name becomes an empty left text rather than null.
            val firstRowText = item.accountName ?: ""
            // With swapAvailableAmountAndBalance set, the right text shows the available amount
            // instead of the balance. The color on the next line follows the same flag, so text
            // and color always come from one pair.
            val secondRowText =
                if (item.swapAvailableAmountAndBalance) item.availableAmountText else item.amountBalanceText
            val secondRowTextStyle = AppTypography.getFontContentDarkBold()
                .copy(color = (if (item.swapAvailableAmountAndBalance) item.availableAmountTextColor else item.amountBalanceTextColor).invoke(currentComposer, 0) as Color)
            val firstRowTextStyle = AppTypography.getFontContentDarkBold()

            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth(),
            ) {

                if (showIcon) {
                   Icon(
                            painterResource(id = item.accountImg),
                            contentDescription = null,
                            tint = colorResource(id = R.color.textcolor_dark),
                            modifier = Modifier.size(36.dp)
                        )
                    Spacer(modifier = Modifier.width(MaterialTheme.getExtendedTheme().spacing().itemGap))
                }

                // weight(1f) gives the two texts all row width left after the optional 36 dp icon
                // and its gap.
                RowTwoTexts(
                    modifier = Modifier.weight(1f),
                    leftText = firstRowText,
                    rightText = secondRowText,
                    leftStyle = firstRowTextStyle,
                    rightStyle = secondRowTextStyle
                )

            }
            // The gap between the rows reuses itemGap, the same value as the horizontal gap after
            // the icon.
            Spacer(modifier = Modifier.height(MaterialTheme.getExtendedTheme().spacing().itemGap))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                )
                {
                    Text(
                        text = item.accountOwner,
                        style = AppTypography.getFontContentLight()
                    )
                    Spacer(modifier = Modifier.height(MaterialTheme.getExtendedTheme().spacing().lineGap))
                    Text(
                        text = item.accountIdentifier,
                        style = AppTypography.getFontContentLight()
                    )
                }
                // Without details no arrow is drawn, and the owner column, weighted at 1f, takes
                // the full row width.
                if (item.hasDetails)
                    LoadingIndicators.NavigationArrowIcon(
                        color = colorResource(id = R.color.navigation_arrow_icon_color)
                    )
            }
        }
        }
    }
