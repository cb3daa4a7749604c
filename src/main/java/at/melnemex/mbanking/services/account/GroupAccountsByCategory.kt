/*
 * Groups accounts by category into header-to-items entries for the financial overview, with the
 * result ordered by each header's categorySortIndex. Each header takes its fields from its group's
 * first account. Items include only available, non-hidden accounts, sorted by a comparator. Depot
 * loading runs inside the loop, so the next group is not built until it finishes.
 */
package at.melnemex.mbanking.services.account

import android.graphics.Color
import androidx.compose.ui.graphics.Color as ComposeColor
import at.rise.libfinder.MultiKeyComparator as AccountComparator
import at.melnemex.mbanking.features.financialoverview.AccountGroupHeaderItem
import at.melnemex.mbanking.features.financialoverview.AccountItem
import at.melnemex.mbanking.models.Account
import com.google.mlkit.vision.common.internal.formatAmount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AccountService.groupAccountsByCategory(): Map<AccountGroupHeaderItem, List<AccountItem>> {
    val accounts = fetchAccounts(false)
    val accountsByCategory = mutableMapOf<Int, MutableList<Account>>()

    // getOrPut creates a category's list the first time that category appears, so every bucket
    // holds at least one account and first() below cannot fail; buckets keep the order in which
    // their categories first appear.
    accounts.forEach { account ->
        val groupAccounts = accountsByCategory.getOrPut(account.category) { mutableListOf() }
        groupAccounts.add(account)
    }

    val result = mutableMapOf<AccountGroupHeaderItem, MutableList<AccountItem>>()

    // Color.parseColor throws if categoryColor is not a parsable color string, which aborts the
    // whole grouping.
    accountsByCategory.forEach { (_, depotSorted) ->
        val header = AccountGroupHeaderItem(
            categoryName = depotSorted.first().categoryName,
            categoryColor = ComposeColor(Color.parseColor(depotSorted.first().categoryColor)),
            accountsType = depotSorted.first().displayType,
            categorySortIndex = depotSorted.first().categorySortIndex
        )

        // Hidden and unavailable accounts are left out of the items, so a header can map to an
        // empty list; these accounts still count in the depot check below.
        val sortedDepot = depotSorted
            .filter { !it.unavailable && !it.hidden }
            .sortedWith(AccountComparator(4))
            .map { account ->
                AccountItem(
                    account.getIconForCardHeader,
                    account.accountName?.trim(),
                    formatAmount(account.balance).trim(),
                    AccountItemContent(account, 0),
                    account.accountOwner.trim(),
                    account.formattedAccountNumberDisplay().trim(),
                    account.number,
                    account.details,
                    account.swapAvailableAmountAndBalance,
                    formatAmount(account.amountAvailable),
                    AccountItemContent(account, 1)
                )
            }
        result[header] = sortedDepot.toMutableList()

        // Load depot information for every group that contains a depot account
        if (depotSorted.any { it.displayType == Account.DisplayType.DEPOT }) {
            withContext(Dispatchers.IO) {
                loadDepotInformation(depotSorted)
            }
        }
    }

    // Groups are ordered by categorySortIndex; groups with the same index are all kept, in the
    // order they were built.
    return result.keys
        .sortedWith(compareBy<AccountGroupHeaderItem> { it.categorySortIndex })
        .associateWith { result.getValue(it) }
}
