package at.melnemex.mbanking.business.mapper

import at.melnemex.mbanking.services.backend.model.Account

/**
 * Maps the backend's accounts to the app's account models.
 */
interface AccountMapper : MapperContract {
    fun mapAccounts(accounts: List<Account>): ArrayList<at.melnemex.mbanking.models.Account>
}
