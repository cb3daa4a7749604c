/*
 * Draws the portfolio summary for a lazy list: a top spacer, then a card-coloured box with a
 * column of two captioned sums read from the view state's portfolio details. When the
 * constructor's amount is non-null, that amount follows, centred in large bold type. Every amount
 * shown is formatted by formatAmount and coloured by getTextColorCompose for that same amount.
 */
package at.melnemex.mbanking.features.investmentportfoliodetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import at.melnemex.mbanking.R
import at.melnemex.mbanking.models.Amount
import at.melnemex.mbanking.ui.theme.AppTypography
import at.melnemex.mbanking.ui.theme.getExtendedTheme

/**
 * amount does not come from viewState and is drawn only when non-null, while the two sums are
 * taken from viewState.portfolioDetails.
 */
class PortfolioSummaryItem(
    val amount: Amount?,
    val viewState: InvestmentPortfolioDetailState,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) = with(scope) {

        Spacer(Modifier.height(MaterialTheme.getExtendedTheme().spacing().summaryTopSpacing))
        Box(
            modifier = Modifier
                .background(MaterialTheme.getExtendedTheme().cardBackgroundColor())
                .padding(MaterialTheme.getExtendedTheme().spacing().cardPadding)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {

            // portfolioDetails may be null; both sums are then null, so only their captions
            // render, with no value text beneath them.
            val summary = viewState.portfolioDetails
            val marketValueSum = summary?.marketValueSum
            val amountAvailableSum = summary?.amountAvailableSum


            // Local composable helper so both captions share the dark bold content style.
            @Composable
            fun caption(text: String) {
                Text(text, style = AppTypography.getFontContentDarkBold())
            }

            // Extension on a nullable Amount so a missing sum can be passed straight in: a null
            // receiver emits nothing, while a value emits its formatted text in the dark content
            // style with the colour returned for that value.
            @Composable
            fun Amount?.textc() {
                this?.let { value ->
                    Text(
                        com.google.mlkit.vision.common.internal.formatAmount(value),
                        style = AppTypography.getFontContentDark().copy(color = com.google.mlkit.vision.common.internal.getTextColorCompose(value)),
                    )
                }
            }


            // The outer column separates the caption groups by the theme's column spacing; each
            // inner column keeps its caption and value stacked with no gap.
            Column(
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.getExtendedTheme().spacing().columnSpacing),
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    caption(stringResource(R.string.settlementaccounts_marketvaluesum))
                    marketValueSum.textc()
                }
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    caption(stringResource(R.string.settlementaccounts_amountsavailablesum))
                    amountAvailableSum.textc()
                }

                // The headline text fills the width so TextAlign.Center can centre it;
                // includeFontPadding is off to drop the platform's extra font padding, and the
                // amount's colour is copied onto the 24 sp bold style.
                amount?.let { a ->
                    Text(
                        com.google.mlkit.vision.common.internal.formatAmount(a),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold,
                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                        ).copy(color = com.google.mlkit.vision.common.internal.getTextColorCompose(a)),
                    )
                }

            }
        }
    }
}
