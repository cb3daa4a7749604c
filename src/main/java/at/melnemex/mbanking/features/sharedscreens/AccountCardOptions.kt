/*
 * Holds the display settings and callbacks for one account card in an immutable data class, plus a
 * composable amount text style whose color comes from the amountTextColor lambda.
 */
package at.melnemex.mbanking.features.sharedscreens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.Amount
import at.melnemex.mbanking.ui.theme.AppTypography

/**
 * Omitted fields take the defaults here, and amountTextColor's default is built from the swap
 * flag, amountAvailable and balance as passed.
 */
data class AccountCardOptions(
    val categoryColor: String = "#FFFFFF",
    val description1: String? = null,
    val amountAvailable: Amount? = null,
    val balance: Amount? = null,
    val description2: String? = null,
    val headerName: String? = null,
    val categoryIcon: Int = 0,
    val showSelectedIcon: Boolean = false,
    val showIcon: Boolean = true,
    val showRightArrow: Boolean = false,
    val showAmountText: Boolean = true,
    val showAmountAvailable: Boolean = false,
    val showCopyIbanOption: Boolean = false,
    val leftFlag: FlagOption? = null,
    val rightFlag: FlagOption? = null,
    val copyClick: (() -> Unit)? = null,
    val onSelect: (() -> Unit)? = null,
    val centerAvailableAmount: Boolean = false,
    val enabled: Boolean = true,
    val accountDisplayType: Account.DisplayType = Account.DisplayType.DEPOT,
    val swapAvailableAmountAndBalance: Boolean = false,
    val amountTextColor: @Composable () -> Color = DefaultAmountTextColor(
        swapAvailableAmountAndBalance,
        amountAvailable,
        balance
    ),
) {
    val amountTextStyle: TextStyle
        /**
         * Rebuilt on every read and usable only during composition, since it calls the composable
         * color lambda. It keeps the headline style but replaces its color and forces ExtraBold.
         */
        @Composable get() = AppTypography.getFontHeadlineDarkBold().copy(
            color =  amountTextColor(),
            fontWeight = FontWeight.ExtraBold
        )

}
