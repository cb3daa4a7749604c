/*
 * Draws one clickable white row for a security in the depot. The left column stacks the name with
 * its market value, the ISIN with the held amount, an optional value change line, the current
 * price with its trade center, and an optional price date. A right arrow icon follows the column.
 * Everything shown comes from one SecurityItemProperties value, and taps go to the caller's
 * onClick.
 */
package at.melnemex.mbanking.features.depot.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import at.melnemex.mbanking.R
import at.melnemex.mbanking.ui.component.AppComponents
import at.melnemex.mbanking.ui.component.textfields.RowTwoTexts
import at.melnemex.mbanking.ui.theme.AppTypography
import at.melnemex.mbanking.ui.theme.extendedTheme

import com.google.mlkit.vision.common.internal.formatAmount
import com.google.mlkit.vision.common.internal.formatDoubleWithCurrency
import com.google.mlkit.vision.common.internal.getTextColorCompose

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

@Composable
fun DepotListItem(securityItemProperties: SecurityItemProperties,
                  modifier: Modifier,
                  onClick: () -> Unit) {
    // The caller's modifier is chained after background and clickable, so any padding it adds
    // falls inside the white, tappable area.
    Row(modifier = Modifier
        .background(Color.White)
        .clickable(onClick = onClick)
        .then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the column all width left over after the arrow icon, which keeps the icon
        // at the right edge.
        Column(modifier = Modifier
            .weight(1f),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.extendedTheme.spacing.xs)) {

            Column(modifier = Modifier.fillMaxWidth()) {
                // The market value is colored by the sign of the value change through
                // getTextColorCompose. When there is no change amount, the default bold color is
                // used.
                RowTwoTexts(leftText = securityItemProperties.description1,
                    rightText = formatAmount(securityItemProperties.marketValueInPortfolioCurrency),
                    leftStyle = AppTypography.fontContentDarkBold, rightStyle = AppTypography.fontContentDarkBold.copy(color = securityItemProperties.marketValueChangeInPortfolioCurrency?.let { getTextColorCompose(it) }
                        ?: AppTypography.fontContentDarkBold.color))
            }

            RowTwoTexts(leftText = securityItemProperties.isin,
                rightText = formatAmount(securityItemProperties.amount))

            // This row appears only when both the percent and the amount of change are present.
            // For example, 2.5 and an amount become "<2.5 with %> | <amount>", colored by the
            // amount.
            securityItemProperties.marketValueChangePercent?.let { marketValueChangePercent ->
                securityItemProperties.marketValueChangeInPortfolioCurrency?.let { amount ->
                    RowTwoTexts(leftText = stringResource(R.string.security_marketvaluechange),
                        // In case this field is null, such a raw twoTexts will automatically
                        // not be drawn.
                        rightText = String.format("%s | %s", formatDoubleWithCurrency(marketValueChangePercent, "%"), formatAmount(amount)),
                        rightStyle = AppTypography.fontContentLight.copy(color = getTextColorCompose(amount)))
                }
            }

            // isBlank treats empty or whitespace-only trade centers as missing, and that choice
            // picks the label variant without a venue argument.
            val hasTradeCenter = !securityItemProperties.tradeCenter.isBlank()
            // A missing current price leaves the right text empty rather than dropping the row.
            RowTwoTexts(leftText = if (hasTradeCenter) stringResource(R.string.security_pricecurrent, securityItemProperties.tradeCenter)
                                                   else stringResource(R.string.security_pricecurrent_no_tradecenter),
                rightText = securityItemProperties.priceCurrent?.let { formatAmount(it, 4, 4) } ?: "")

            // A date at epoch zero milliseconds counts as no date, so no text is drawn.
            securityItemProperties.priceDate?.let { priceDate ->
                if (priceDate.timeInMillis != 0L) {
                    // The conversion uses the calendar's own time zone, so the shown hour matches
                    // that zone and not the device default.
                    val localDateTime = LocalDateTime.ofInstant(priceDate.toInstant(), priceDate.timeZone.toZoneId())
                    // Exactly 00:00 prints only the weekday and date. Any other time, such as
                    // 14:30, also appends ", 14:30".
                    val formatter = DateTimeFormatter.ofPattern(if (localDateTime.hour == 0 && localDateTime.minute == 0) "EEEE, dd.MM.yyy" else "EEEE, dd.MM.yyy, HH:mm")
                    Text(text = formatter.format(localDateTime), style = AppTypography.fontContentLight)
                }
            }
        }

        AppComponents.icons.RightArrowIcon(Modifier, 0L, null, currentComposer, 0, 2)
    }
}
