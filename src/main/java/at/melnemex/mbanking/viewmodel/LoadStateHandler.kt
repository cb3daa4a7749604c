package at.melnemex.mbanking.viewmodel

import at.melnemex.mbanking.models.StandingOrder
import at.melnemex.mbanking.viewmodel.common.Result2

/**
 * Callbacks of the standing orders' load: kind 0 on subscribe marks the load running, kind 1
 * posts the loaded orders, any other kind posts the error.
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
                viewModel.isLoading.set(false)
                viewModel.accountsLiveData.postValue(Result2.success(o as List<StandingOrder>))
            }
            else -> {
                viewModel.isLoading.set(false)
                viewModel.accountsLiveData.postValue(Result2.failure(o as Throwable))
            }
        }
    }
}
