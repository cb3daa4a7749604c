/*
 * Loads account names through ValidAccountsLoader on the IO dispatcher, then resolves each name
 * with fetchAccount, dropping names for which fetchAccount returns null.
 */
package at.melnemex.mbanking.services.account

import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.services.pfm.ValidAccountsLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AccountService.loadAccountsByNames(): List<Account> {
    val names = withContext(Dispatchers.IO) {
        ValidAccountsLoader(pfmService).loadValidAccounts()
    }

    return names.mapNotNull { accountName ->
        fetchAccount(accountName)
    }
}
