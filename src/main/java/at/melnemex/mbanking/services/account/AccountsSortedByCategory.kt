/*
 * Uses the account that fetchAccount returns for the country to choose a category. It then
 * collects the cached accounts of that category and sorts them with MultiKeyComparator(5).
 */
package at.melnemex.mbanking.services.account

import at.rise.libfinder.MultiKeyComparator
import at.melnemex.mbanking.models.Account

class AccountsSortedByCategory(
    private val accountService: AccountService,
    private val country: String?)
    {
        suspend operator fun invoke(): List<Account> {
            val firstMatchingAccount = accountService.fetchAccount(country)

            // With no account for the country, an empty list is returned and the cache is not
            // read.
            if (firstMatchingAccount == null) {
                return ArrayList<Account>()
            }

            val accounts = ArrayList<Account>()
            // Reads accountService.accountCache as it is, rather than fetching accounts again.
            for (account in accountService.accountCache) {
                if (account.category == firstMatchingAccount.category) {
                    accounts.add(account)
                }
            }

            return accounts.sortedWith(MultiKeyComparator(5))
        }
    }
