package at.melnemex.mbanking.features.securitiesbook.orderbookinfo

/**
 * Wraps onAction as a plain (ErrorHandlerDisplay) -> Unit callback.
 */
internal class OrderBookEventFunction(
    private val viewModel: OrderBookInfoViewModel
) : Function1<ErrorHandlerDisplay, Unit> {
    override fun invoke(event: ErrorHandlerDisplay) {
        viewModel.onAction(event)
    }
}
