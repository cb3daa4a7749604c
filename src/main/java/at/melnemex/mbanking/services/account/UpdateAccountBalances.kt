/*
 * Fetches balances on the IO dispatcher and writes them into the matching fetched account objects
 * in place, matching by account number, then returns those accounts in a new list; balances with
 * no matching account are ignored.
 */
package at.melnemex.mbanking.services.account

import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.Amount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AccountService.updateAccountBalances(): List<Account> {
    val balances = withContext(Dispatchers.IO) {
        networkService.getAccountBalances()
    }

    val accounts = fetchAccounts(false)

    balances.forEach { accountBalance ->
        val account = accounts.firstOrNull { it.number == accountBalance.accountNumber }
        if (account != null) {
            // A null or empty value leaves the field unchanged, and the new amount keeps the
            // existing amount's currency code.
            if (!accountBalance.amoutAvailable.isNullOrEmpty()) {
                account.amountAvailable = Amount(accountBalance.amoutAvailable, account.amountAvailable?.currencyCode)
            }

            if (!accountBalance.balance.isNullOrEmpty()) {
                account.balance = Amount(accountBalance.balance, account.balance.currencyCode)
            }
        }
    }

    return ArrayList(accounts)
}
