/*
 * Shows the given accounts as a list of cards and returns the tapped one to the previous screen
 * through resultNavigator. On first composition it sets the app bar title to message. It then
 * builds one AccountCardOptions per account, marking the card that matches selectedAccount, and
 * lays the cards out in a padded lazy column.
 */
package at.melnemex.mbanking.features.sharedscreens.accountselect

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.features.main.ComposeLocals.LocalAppBarState
import at.melnemex.mbanking.features.sharedscreens.AccountCard
import at.melnemex.mbanking.features.sharedscreens.AccountCardOptions
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.ui.states.AppBarState
import com.ramcosta.composedestinations.result.ResultBackNavigator

class AccountSelectorScreenContent(
    val message: String,
    val accounts: ArrayList<Account>,
    val selectedAccount: Account,
    val showIcon: Boolean,
    val showAmountAvailable: Boolean,
    val resultNavigator: ResultBackNavigator<Account>

) : @Composable (ComposeScreensContainerActivity, Lifecycle.Event) -> Unit {

    @Composable
    override fun invoke(activity: ComposeScreensContainerActivity, event: Lifecycle.Event) {
        val appBarState = LocalAppBarState.current
        // Because the key is Unit, the title is written once on entering composition, not on each
        // recomposition.
        LaunchedEffect(key1 = Unit) {
            appBarState.value = AppBarState(title = { message })
        }


        // remember has no keys, so the options are built once, and later changes to accounts,
        // selectedAccount or the flags are not picked up.
        val items = remember {
            accounts.map {
                // Matches on accountNumberDisplay rather than identity, so any accounts with equal
                // display numbers are all marked as selected.
                var isSelectedAccount =
                    it.accountNumberDisplay == selectedAccount.accountNumberDisplay
                // Inside onSelect, it still means the mapped account, because that lambda takes no
                // parameter. A null displayType falls back to DEPOT.
                AccountCardOptions(
                    categoryColor = it.categoryColor,
                    description1 = it.accountOwner,
                    amountAvailable = it.amountAvailable,
                    balance = it.balance,
                    description2 = it.formattedAccountNumberDisplay(),
                    headerName = it.accountName,
                    categoryIcon = it.category,
                    showSelectedIcon = isSelectedAccount,
                    showIcon = showIcon,
                    showRightArrow = false,
                    showAmountAvailable = showAmountAvailable,
                    showCopyIbanOption = false,
                    onSelect = { resultNavigator.navigateBack(it) },
                    accountDisplayType = it.displayType ?: Account.DisplayType.DEPOT,
                    swapAvailableAmountAndBalance = it.swapAvailableAmountAndBalance
                )
            }
        }

        LazyColumn(modifier = Modifier.fillMaxSize().padding(10.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // Rows are addressed by position and reuse the prebuilt options.
            items(items.size) { index ->
                AccountCard(options = items[index])
            }
        }

    }

}
