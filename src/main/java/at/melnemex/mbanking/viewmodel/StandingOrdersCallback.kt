/*
 * Turns a standing-orders load result into a Result2 on standingOrdersLive: kind 0 treats the
 * result as a List and posts success, any other kind treats it as a Throwable and posts failure.
 */
package at.melnemex.mbanking.viewmodel

import at.melnemex.mbanking.viewmodel.common.Result2

/**
 * Callbacks for loading standing orders: 0 on success, otherwise on error.
 */
class StandingOrdersCallback(
    @JvmField val viewModel: StandingOrdersViewModel,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(result: Any?): Any? {
        when (kind) {
            0 -> {
                val standingOrders = result as List<*>
                // postValue lets this run off the main thread.
                viewModel.standingOrdersLive.postValue(Result2.success(standingOrders))
            }
            else -> {
                val error = result as Throwable
                viewModel.standingOrdersLive.postValue(Result2.failure<Any>(error))
            }
        }
        return Unit
    }
}
