/*
 * Returns the first fetched account that displays as ACCOUNT, is transferable and belongs to the
 * given country, or null.
 */
package at.melnemex.mbanking.services.account

import at.melnemex.mbanking.models.Account

class TransferableAccountLookup(
    private val accountService: AccountService,
    private val country: String)
    {
    suspend operator fun invoke(): Account? {
        for (account in accountService.fetchAccounts(false)) {
            // The country compare ignores case, so "at" matches "AT", and an account with a null
            // country never matches.
            if (account.displayType == Account.DisplayType.ACCOUNT && account.transferable && org.apache.commons.lang3.StringUtils.equalsIgnoreCase(
                    account.country,
                    country
                )
            ) {
                return account
            }
        }
        return null
    }
}
