/*
 * Draws one trade center's details as stacked sections inside a Column. The sections are an
 * optional description, a row holding volume and price with an optional vertical divider, the held
 * position amount, and a best-execution note. The constructor flags fix which optional sections
 * appear, and the content is drawn by calling the instance from within a ColumnScope.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import at.melnemex.mbanking.ui.component.AppComponents
import at.melnemex.mbanking.ui.component.textfields.RowTwoTexts
import at.melnemex.mbanking.ui.theme.AppTypography
import at.melnemex.mbanking.ui.theme.getExtendedTheme
import com.google.mlkit.vision.common.internal.formatAmount

/**
 * Holds no state of its own beyond the constructor values. Every section is derived from
 * tradeCenter on each composition.
 */
class TradeCenterInfoContent (
    val tradeCenter: InvestmentOrderTradeCenter,
    val isOrderable: Boolean,
    val showPositionInfo: Boolean,
    val showDivider: Boolean
) {

        /**
         * Displays info and price of this trade center
         */
        @Composable
        operator fun ColumnScope.invoke() {
            // When the description is null, both the text and the spacer after it are left out, so
            // no empty gap appears at the top.
            tradeCenter.tradeCenterDescription?.let {
                Text(
                    text = it,
                    style = AppTypography.fontContentDarkBold
                )
                Spacer(modifier = Modifier.padding(MaterialTheme.getExtendedTheme().dimensions().contentPadding))
            }

            // IntrinsicSize.Min sets the row's height to its tallest child's minimum height. This
            // lets the vertical divider stretch to exactly the height of the text column.
            Row(
                modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the text column all the width the divider does not use.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The volume row is always shown, even when the price row below is not.
                    RowTwoTexts(
                        leftText = stringResource(R.string.security_order_tradecenter_volume),
                        rightText = tradeCenter.getVolumeFormatted,
                        leftStyle = AppTypography.fontContentDark,
                        rightStyle = AppTypography.fontContentDark
                    )

                    // The price row appears only for a non-null price. Its label is the stock
                    // price string with getDateTimeText appended directly, with no separator added
                    // here.
                    tradeCenter.price?.let {
                        RowTwoTexts(
                            leftText = (stringResource(R.string.security_order_tradecenter_stock_price) +tradeCenter.getDateTimeText),
                            rightText = formatAmount(it, 2, 4),
                            leftStyle = AppTypography.fontContentDark,
                            rightStyle = AppTypography.fontContentDark
                        )
                    }

                }

                // The divider sits to the right of the text column.
                if (showDivider) {
                    androidx.compose.material3.VerticalDivider(
                        color = MaterialTheme.getExtendedTheme().dividerColor()
                    )
                }
            }

            // The position line needs both flags true and a non-null position with a non-null
            // amount. If any of these is missing, the line is skipped without any placeholder.
            if (showPositionInfo && isOrderable) {
                val position = tradeCenter.existingInvestmentOrderPosition
                // The formatted amount is inserted into the localized position-info template
                // through String.format.
                position?.amount?.let {
                    Text(
                        text = String.format(
                            stringResource(R.string.security_order_tradecenter_position_info),
                            formatAmount(it)
                        ),
                        modifier = Modifier.padding(MaterialTheme.getExtendedTheme().dimensions().contentPadding),
                        fontSize = 14.sp,
                        style = AppTypography.fontContentDarkBold
                    )
                }
            }

            // bestExecutionPolicy is a nullable Boolean. Comparing it with true treats null the
            // same as false.
            if (tradeCenter.bestExecutionPolicy == true) {
                Text(
                    text = stringResource(R.string.security_order_tradecenter_best_execution),
                    modifier = Modifier.padding(MaterialTheme.getExtendedTheme().dimensions().contentPadding),
                    fontSize = 13.sp,
                    style = AppTypography.fontContentLight
                )
            }
        }

}
