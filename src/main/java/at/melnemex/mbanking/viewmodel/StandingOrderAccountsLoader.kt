/*
 * Suspending extension that fetches the settlement account of each standing order one after
 * another, then clears the loading flag and publishes both the fetched accounts and the standing
 * orders as given.
 */
package at.melnemex.mbanking.viewmodel

import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.StandingOrder
import at.melnemex.mbanking.services.account.AccountService
import at.melnemex.mbanking.viewmodel.common.Result2
import kotlin.coroutines.cancellation.CancellationException

suspend fun StandingOrderViewModel.loadStandingOrderAccounts(standingOrders: List<StandingOrder>) {
    val loadedAccounts = arrayListOf<Account>()

    for (standingOrder in standingOrders) {
        try {
            val accountNumber = standingOrder.settlementAccountNumber

            (accountService as AccountService).fetchAccount(accountNumber)
                    ?.also {
                        loadedAccounts.add(it)
                    }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            // an account that fails to load is left out
        }
    }

    isLoading.set(false)

    // value is set directly rather than posted, so this must run on the main thread.
    loadedLiveData.value = Result2.success(loadedAccounts)
    accountsLiveData.value = Result2.success(standingOrders)
}
