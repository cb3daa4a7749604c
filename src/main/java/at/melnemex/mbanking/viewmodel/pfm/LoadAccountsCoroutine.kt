/*
 * Fetches the accounts, then either posts the empty state when there are none, or stores them and
 * selects the default account, falling back to the first.
 */
package at.melnemex.mbanking.viewmodel.pfm

import java.util.concurrent.CancellationException

internal suspend fun PfmOverviewViewModel.loadAccounts() {
  try {
    val list = accountService.fetchAccounts(false)
    if (list.isEmpty()) {
      emptyState.postValue(true)
    } else {
      accounts = ArrayList(list)
      val default = accountService.getDefaultAccount(list)
      default?.let { selectAccount(default.accountIdentifier!!) }
        ?: selectAccount(list[0].accountIdentifier!!)
    }
  } catch (c: CancellationException) {
    // Rethrown so that cancellation ends the coroutine instead of being shown as an error.
    throw c
  } catch (t: Exception) {
    errorMessage.postValue(getErrorMessage(context, t))
  }
}
