/*
 * Finds the first fetched account whose number or accountIdentifier equals the given string, or
 * null when there is none.
 */
package at.melnemex.mbanking.services.account

import at.melnemex.mbanking.models.Account

class AccountByNumberLookup(
    private val accountService: AccountService,
    private val accountNumber: String?)
    {
    suspend operator fun invoke(): Account? {
        // With no number given, the service is never asked.
        if (accountNumber == null) {
            return null
        }

        for (account in accountService.fetchAccounts(false)) {
            // The number is non-null here, so accounts whose number and identifier are both null
            // never match.
            if (org.apache.commons.lang3.StringUtils.equals(
                    accountNumber,
                    account.number
                ) || org.apache.commons.lang3.StringUtils.equals(
                    accountNumber,
                    account.accountIdentifier
                )
            ) {
                return account
            }
        }
        return null
    }
}
