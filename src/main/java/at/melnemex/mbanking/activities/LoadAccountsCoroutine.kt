/*
 * Loads the accounts for the account screen and keeps only those with details that are neither
 * unavailable nor hidden. It then moves the pager to the current account. The adapter and card
 * view are wired up only on the first successful load, and later calls just move the pager.
 */
package at.melnemex.mbanking.activities

import at.melnemex.mbanking.adapters.AccountActivityAccountBoxTabAdapter
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.services.account.AccountService
import at.melnemex.mbanking.services.account.AccountsSortedByCategory

suspend fun loadAccounts(activity: AccountActivity) {
    try {
        val accounts = AccountsSortedByCategory(activity.accountService as AccountService, activity.accountNumber)()

        val filteredAccounts = accounts.filter { it.details && !it.unavailable && !it.hidden }

        val filtered = AccountActivity.filterByAccountNumbers(activity, ArrayList(filteredAccounts)) as MutableList<Account>
        // Throws if the current account number is not in the filtered list, and the catch below
        // only logs it, so the screen stays unchanged. For example, filtered [A, B, C] with B
        // current gives initPos 1.
        val account = filtered.first{ it.number == activity.accountNumber }
        val initPos = filtered.indexOf(account)


        if(activity.adapter == null) {
            activity.adapter = AccountActivityAccountBoxTabAdapter(activity, filtered,
                activity.searchForm, activity.pfmDataFilter, activity.pfmDataMode,
                activity.pfmDataIsAll, activity.navigateToLastScreen)
            activity.accountStatementsViewPager.adapter = activity.adapter
            activity.cardSwipeView.setAdapter(activity.adapter)
        }
        activity.accountStatementsViewPager.setCurrentItem(initPos, true)

        if(activity.pfmDataFilter == null) {
            activity.supportActionBar?.title = account.categoryName
        }

    } catch(e: Exception) {
        AccountActivity.LOG.error(e.message)
    }
}
