/*
 * Renders one trade center's details inside a caller's column: an optional description heading, a
 * volume row and a price row, an optional vertical divider, a position note and a best-execution
 * note. Every value comes from the constructor, and Content reads them on each composition without
 * keeping any state of its own. Content is an extension on ColumnScope, so it can only be called
 * inside a Column, which stacks the emitted elements vertically.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import at.melnemex.mbanking.R
import at.melnemex.mbanking.business.models.InvestmentOrderTradeCenter
import at.melnemex.mbanking.ui.component.LoadingIndicators
import at.melnemex.mbanking.ui.component.textfields.RowTwoTexts
import at.melnemex.mbanking.ui.theme.AppTypography
import at.melnemex.mbanking.ui.theme.extendedTheme

import com.google.mlkit.vision.common.internal.formatAmount

import java.util.ArrayList

/**
 * Volume, priceLabel and price are shown exactly as passed, while tradeCenter decides which
 * optional parts appear and supplies the description and position amount.
 */
class TradeCenterTileContent(
    private val tradeCenter: InvestmentOrderTradeCenter,
    private val showPositionInfo: Boolean,
    private val hasExistingPosition: Boolean,
    private val tradeCenters: ArrayList<InvestmentOrderTradeCenter>,
    private val showDivider: Boolean,
    private val volume: String,
    private val priceLabel: String,
    private val price: String
){
    @Composable
    fun ColumnScope.Content() {
        // The heading and the spacer after it appear only when the description is non-null.
        tradeCenter.tradeCenterDescription?.let { description ->
            Text(
                text = description,
                style = AppTypography.fontContentDarkBold
            )
            // A zero-size Spacer padded on every side by spacing.x leaves a vertical gap of twice
            // that value below the description.
            Spacer(modifier = Modifier.padding(MaterialTheme.extendedTheme.spacing.x))
        }
        // volume & price row with optional divider
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // volume & price container
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // volume row
                RowTwoTexts(
                    leftText = stringResource(id = R.string.security_order_tradecenter_volume),
                    rightText = volume,
                    leftStyle = AppTypography.fontContentDark,
                    rightStyle = AppTypography.fontContentDark
                )
                // price row
                tradeCenter.price?.let {
                    // This row appears only when tradeCenter.price is non-null, but the text it
                    // shows is the price constructor parameter, not that value.
                    RowTwoTexts(
                        leftText = priceLabel,
                        rightText = price,
                        leftStyle = AppTypography.fontContentDark,
                        rightStyle = AppTypography.fontContentDark
                    )
                }
            }
            // For example, a single-entry tradeCenters list never shows the divider, even when
            // showDivider is true. The weighted Column before it takes the remaining width, so the
            // divider sits at the row's end.
            if (tradeCenters.size > 1 && showDivider) {
                LoadingIndicators.dividerVertical(
                    color = MaterialTheme.extendedTheme.dividerColor()
                )
            }
        }
        // position info
        if (showPositionInfo && hasExistingPosition) {
            // Both flags must be true, or no position text is shown at all.
            val positionAmount =
                tradeCenter.existingInvestmentOrderPosition?.amount
            if (positionAmount != null) {
                // The amount goes through formatAmount and is inserted into the resource text with
                // String.format, so that text needs a matching placeholder.
                Text(
                    text = String.format(
                        stringResource(R.string.security_order_tradecenter_position_info),
                        formatAmount(positionAmount)
                    ),
                    modifier = Modifier.padding(top = MaterialTheme.extendedTheme.spacing.d),
                    style = AppTypography.fontContentDarkBold,
                    fontSize = 14.sp
                )
            } else {
                // A null amount while hasExistingPosition is true selects this generic message,
                // padded on all sides rather than only on top as in the branch above.
                Text(
                    text = stringResource(id = R.string.security_order_tradecenter_other_tradecenter_position_info),
                    modifier = Modifier.padding(MaterialTheme.extendedTheme.spacing.x),
                    style = AppTypography.fontContentDarkBold,
                    fontSize = 14.sp
                )
            }
        }
        // best execution policy
        if (tradeCenter.bestExecutionPolicy == true) {
            // bestExecutionPolicy is checked against true and false separately, so a null value
            // shows neither note.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = stringResource(R.string.security_order_tradecenter_best_execution),
                    modifier = Modifier.padding(
                        top = MaterialTheme.extendedTheme.spacing.d,
                        bottom = MaterialTheme.extendedTheme.spacing.c
                    ),
                    style = AppTypography.fontContentLight,
                    fontSize = 13.sp
                )
            }
        } else if (tradeCenter.bestExecutionPolicy == false) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Unlike the best-execution note, this one gets top padding only and no bottom
                // padding.
                Text(
                    text = stringResource(R.string.security_order_tradecenter_none_best_execution),
                    modifier = Modifier.padding(top = MaterialTheme.extendedTheme.spacing.d),
                    style = AppTypography.fontContentLight,
                    fontSize = 13.sp
                )
            }
        }
    }
}
