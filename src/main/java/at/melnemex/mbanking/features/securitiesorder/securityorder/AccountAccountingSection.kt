/*
 * Shows the accounting account of a securities order as an account card, with the error text for
 * the "accounting" field below it. The card options are built from the given account inside
 * remember, so they are rebuilt only when one of the listed keys changes. A tap on the card is
 * handed to FinancialOverviewItemClickAction, which gets the candidate accounts, the order state,
 * the navigator, the icon setting and the hint. The section is called like a function from inside
 * a column.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import at.melnemex.mbanking.R
import at.melnemex.mbanking.features.financialoverview.FinancialOverviewItemClickAction
import at.melnemex.mbanking.features.sharedscreens.AccountCard
import at.melnemex.mbanking.features.sharedscreens.AccountCardOptions
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.ui.theme.getExtendedTheme
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class AccountAccountingSection(
    private val viewModel: SecurityOrderState,
    private val options: ArrayList<Account>,
    private val account: Account,
    private val navigator: DestinationsNavigator
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val hint = stringResource(R.string.actionbar_title_choose_account)
        // The theme's icon setting is used twice: inverted as the card's icon flag, and passed
        // unchanged to the click action.
        val iconsHidden = MaterialTheme.getExtendedTheme().isIconsHidden()
        // Keyed on accountingAccountNumber and on the account, options, edit mode, icon
        // visibility and hint the card options are built from.
        val remember =
            remember(
                viewModel.currentInvestmentOrder.accountingAccountNumber,
                account,
                options,
                viewModel.prepareInvestmentOrderUI?.editMode,
                iconsHidden,
                hint
            ) {
                AccountCardOptions(
                    account.categoryColor,
                    account.accountOwner,
                    account.amountAvailable,
                    account.balance,
                    account.formattedAccountNumberDisplay(),
                    account.accountName,
                    account.category,
                    false,
                    !iconsHidden,
                    showRightArrow = (options.size > 1) && viewModel.prepareInvestmentOrderUI?.editMode == false,
                    showCopyIbanOption = false,
                    showAmountText = false,
                    enabled = false,
                    onSelect = FinancialOverviewItemClickAction(
                        options,
                        viewModel,
                        navigator,
                        iconsHidden,
                        account,
                        hint
                    ),
                    centerAvailableAmount = (options.size > 1) && viewModel.prepareInvestmentOrderUI?.editMode == false,
                    accountDisplayType = account.displayType ?: Account.DisplayType.DEPOT
                )
            }
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            AccountCard(options = remember)
            // This sits under the card in the same top-aligned column and is keyed by the field
            // name "accounting".
            ErrorTextHandler(viewModel, "accounting")
        }
    }
}
