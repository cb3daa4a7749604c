/*
 * Reloads accountCache from the network, sorted by a comparator, when forced or when the cache is
 * empty; callers get the cache object itself, not a copy.
 */
package at.melnemex.mbanking.services.account

import at.rise.libfinder.MultiKeyComparator as AccountComparator
import at.melnemex.mbanking.models.Account
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AccountService.refreshAccountsIfNeeded(forceRefresh: Boolean): MutableList<Account> {
    if (forceRefresh || accountCache.isEmpty()) {

        // loaded on the IO dispatcher
        val accounts = withContext(Dispatchers.IO) {
            networkService.loadAccounts(applyFilter)
        }

        accountCache.clear()
        accountCache.addAll(accounts.sortedWith(AccountComparator(6)))
        // After each reload, later loads pass false until something sets applyFilter again.
        applyFilter = false
    }

    return accountCache
}
