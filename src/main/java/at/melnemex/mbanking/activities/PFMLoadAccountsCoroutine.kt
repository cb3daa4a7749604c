/*
 * Loads accounts for the pager from a suspend call. It fetches accounts sorted by category for the
 * activity's accountNumber and keeps those that have details and are neither unavailable nor
 * hidden. It then creates and attaches the adapter once and scrolls to the current account.
 */
package at.melnemex.mbanking.activities

import at.melnemex.mbanking.adapters.AccountActivityAccountBoxTabAdapter

class PFMLoadAccountsCoroutine(private val activity: PFMAccountActivity) {

	suspend fun loadAccounts(){

		try {
            val accountService = activity.accountService
            val service = activity.accountNumber
            val accountsSortedByCategory = at.melnemex.mbanking.services.account.AccountsSortedByCategory(accountService as at.melnemex.mbanking.services.account.AccountService, service)()

            val filteredAccounts = accountsSortedByCategory.filter { account -> account.details && !account.unavailable && !account.hidden }
            // first throws if no filtered account has that number, and the catch then ends the
            // load without scrolling.
            val currentAccount = filteredAccounts.first { account -> account.number == service}
            val accountIndex = filteredAccounts.indexOf(currentAccount)

            if ( activity.adapter == null ) {
                // The adapter starts with only the current account, and an adapter that already
                // exists is kept as it is.
                activity.adapter =
                    AccountActivityAccountBoxTabAdapter( activity, mutableListOf( currentAccount ),null, activity.pfmDataFilter, activity.pfmDataMode, activity.pfmDataIsAll, activity.navigateToLastScreen )

                activity.accountStatementsViewPager.adapter = activity.adapter
                activity.cardSwipeView.setAdapter(activity.adapter)
			}
            activity.accountStatementsViewPager.setCurrentItem(accountIndex, true)

		} catch (e: Exception) {
		    e.message
			PFMAccountActivity.logger.javaClass
		}
	}
}
