package at.melnemex.mbanking.features.sharedscreens.accountselect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.ui.component.containers.BaseScreen

import com.ramcosta.composedestinations.result.ResultBackNavigator

/** Lists [accounts] as cards; the one tapped goes back through [onConfirmAccount]. */
@Composable
fun AccountSelectorScreen(
    selectedAccount: Account,
    onConfirmAccount: ResultBackNavigator<Account>,
    accounts: ArrayList<Account>,
    accountScreenTitle: String,
    showIcon: Boolean,
    showAvailableAmount: Boolean,
) {
    val content = remember(selectedAccount, accounts, accountScreenTitle, showIcon, showAvailableAmount, onConfirmAccount) {
        AccountSelectorScreenContent(accountScreenTitle, accounts, selectedAccount, showIcon, showAvailableAmount, onConfirmAccount)
    }
    BaseScreen("Account Selector Screen") { activity, event -> content(activity, event) }
}
