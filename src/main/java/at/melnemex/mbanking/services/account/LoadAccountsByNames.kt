package at.melnemex.mbanking.services.account

import at.melnemex.mbanking.models.Account
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AccountService.loadAccountsByNames(): List<Account> {
    val names = withContext(Dispatchers.IO) {
        validAccountsLoader(pfmService)
    }

    // Names for which fetchAccount returns null are dropped; the rest keep their order.
    return names.mapNotNull { accountName ->
        fetchAccount(accountName)
    }
}
