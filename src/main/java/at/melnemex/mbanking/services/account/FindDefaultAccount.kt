/*
 * Returns the first account flagged isDefaulAccount, otherwise the first account, or null when no
 * accounts exist.
 */
package at.melnemex.mbanking.services.account

import at.melnemex.mbanking.models.Account

suspend fun AccountService.findDefaultAccount(): Account? {
    val accounts = fetchAccounts(false)
    return accounts.firstOrNull { it.isDefaulAccount }
        ?: accounts.firstOrNull()
}
