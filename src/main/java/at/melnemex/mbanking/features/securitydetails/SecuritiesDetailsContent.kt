/*
 * Renders the body of the security details screen from a state that must already hold a security
 * and an account. A card at the top shows the security's descriptions, portfolio market value and
 * ISIN, with optional sell and buy flags whose clicks go to onAction. Tapping the card copies the
 * ISIN to the clipboard. Below the card, a white column stacks the profit/loss, rating, valuation
 * and detail sections.
 */
package at.melnemex.mbanking.features.securitydetails

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import at.melnemex.mbanking.features.eamdetails.EamDetailsActionLambda
import at.melnemex.mbanking.features.sharedscreens.AccountCard
import at.melnemex.mbanking.features.sharedscreens.AccountCardOptions
import at.melnemex.mbanking.features.sharedscreens.FlagOption
import at.melnemex.mbanking.features.main.composedTitle
import at.melnemex.mbanking.adapters.ComposeContentLambda
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.ui.theme.getExtendedTheme

class SecuritiesDetailsContent(
    private val state: SecuritiesDetailsState,
    private val onAction: (SecuritiesDetailsBase) -> Unit,
    private val context: Context,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) = with(columnScope) {
        // Both values are force-unwrapped, so this must not run before security and account are
        // set, or a NullPointerException is thrown.
        val security = state.security!!
        val account = state.account!!
        // remember is called without keys, so these options are computed on first composition and
        // reused on recomposition even if state changes.
        val accountOptions = remember {
            // The card is disabled and shows no selection marker, arrow or available amount, and
            // its texts come from the security rather than the account. onSelect puts the ISIN on
            // the system clipboard as plain text labelled ISIN.
            AccountCardOptions(
                headerName = security.description2,
                description1 = security.description1,
                balance = security.marketValueInPortfolioCurrency,
                description2 = security.isin,

                showIcon = true,

                categoryIcon = 0,
                showSelectedIcon = false,
                showRightArrow = false,
                showAmountAvailable = false,
                enabled = false,
                showAmountText = true,
                copyClick = null,
                showCopyIbanOption = false,
                accountDisplayType = Account.DisplayType.DEPOT,
                swapAvailableAmountAndBalance = false,
                amountTextColor = { ComposeContentLambda(security, 6)(currentComposer, 0) as Color },
                rightFlag = security.sellingFlag
                    ?.takeIf { it }
                    ?.let {
                        // sellingFlag is nullable, and takeIf { it } turns both null and false
                        // into no flag, so the sell flag appears only when it is true. Its click
                        // handler wraps onAction with 20, while the buy flag uses 21.
                        FlagOption(
                            textFlag = { Text(composedTitle(SecuritiesDetailsLabelProvider.SELL_LABEL)()) },
                            onClickListenerFlag = EamDetailsActionLambda(
                                onAction,
                                20
                            ),
                            iconFlag = { SecuritiesDetailsComposables.previewLambda1(Color.Unspecified, currentComposer, 0) }
                        )
                    },
                leftFlag = security.buyingFlag
                    ?.takeIf { it }
                    ?.let {
                        // buyingFlag follows the same pattern: the flag is shown only when it is
                        // exactly true.
                        FlagOption(
                            textFlag = { Text(composedTitle(SecuritiesDetailsLabelProvider.BUY_LABEL)()) },
                            onClickListenerFlag = EamDetailsActionLambda(
                                onAction,
                                21
                            ),
                            iconFlag = { SecuritiesDetailsComposables.previewLambda2(Color.Unspecified, currentComposer, 0) }
                        )
                    },
                onSelect = { (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("ISIN", security.isin)) }
            )
        }

        // The card gets the theme's card padding, which is separate from the content padding used
        // by the column below.
        AccountCard(
            modifier = Modifier.padding(
                getExtendedTheme(MaterialTheme).spacing().cardPadding
            ),
            options = accountOptions)

        Column(modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(getExtendedTheme(MaterialTheme).spacing().contentPadding),
            verticalArrangement = Arrangement.spacedBy(3.dp),
            horizontalAlignment = Alignment.Start) {
            // Sections render in this order, spaced 3.dp apart. The rating and valuation sections
            // also receive the account's currency, while profit/loss and details use only the
            // security.
            profitLoss(security)
            currentRating(security,account.currency)
            stockValuation(security,account.currency)
            detailData(security)
        }
    }
}
