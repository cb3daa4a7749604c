/*
 * Returns the account numbers the backend marks valid for the current sub-portal; the session
 * service must be a SessionManager, or the cast throws.
 */
package at.melnemex.mbanking.services.pfm

import at.melnemex.mbanking.services.session.SessionManager

class ValidAccountsLoader(private val repository: PfmRepository) {

    suspend fun loadValidAccounts(): List<String> {
        val portalNumber = (repository.bankingSessionService as SessionManager).getSubPortal().portalNumber.toString()
        val validAccounts = repository.accountApi.getValidAccountsForUser(portalNumber)
        return validAccounts.map { it.accountNumber }
    }
}
