package at.melnemex.mbanking.features.securitiesbook.orderbookinfo

/**
 * Wraps onAction as a plain (OrderBookInfoState) -> Unit callback.
 */
internal class OrderBookEventFunction(
    private val viewModel: OrderBookInfoViewModel
) : Function1<OrderBookInfoState, Unit> {
    override fun invoke(event: OrderBookInfoState) {
        viewModel.onAction(event)
    }
}
