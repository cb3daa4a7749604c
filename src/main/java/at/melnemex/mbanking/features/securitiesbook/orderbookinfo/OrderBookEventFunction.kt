package at.melnemex.mbanking.features.securitiesbook.orderbookinfo

/**
 * Wraps onAction as a plain (OrderBookInfoAction) -> Unit callback.
 */
internal class OrderBookEventFunction(
    private val viewModel: OrderBookInfoViewModel
) : Function1<OrderBookInfoAction, Unit> {
    override fun invoke(event: OrderBookInfoAction) {
        viewModel.onAction(event)
    }
}
