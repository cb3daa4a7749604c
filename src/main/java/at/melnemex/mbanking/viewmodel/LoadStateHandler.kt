package at.melnemex.mbanking.viewmodel

import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.StandingOrder
import at.melnemex.mbanking.viewmodel.common.Result2

/**
 * Callbacks of the standing orders' load: kind 0 on subscribe marks the load running, kind 1
 * posts the loaded orders and then the settlement account of each order (the list screen's pages),
 * any other kind posts the error.
 */
@Suppress("UNCHECKED_CAST")
class LoadStateHandler(
    @JvmField val viewModel: StandingOrderViewModel,
    @JvmField val kind: Int
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> viewModel.isLoading.set(true)
            1 -> {
                val orders = o as List<StandingOrder>
                viewModel.accountsLiveData.postValue(Result2.success(orders))
                viewModel.disposables.add(viewModel.accountService.observeState().take(1).subscribe({ accounts ->
                    viewModel.isLoading.set(false)
                    viewModel.loadedLiveData.postValue(Result2.success(orders.mapNotNull { order ->
                        accounts.firstOrNull { it.number == order.settlementAccountNumber } }))
                }, { e ->
                    viewModel.isLoading.set(false)
                    viewModel.loadedLiveData.postValue(Result2.failure<List<Account>>(e))
                }))
            }
            else -> {
                viewModel.isLoading.set(false)
                viewModel.accountsLiveData.postValue(Result2.failure(o as Throwable))
            }
        }
    }
}
