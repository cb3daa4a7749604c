/*
 * Adapts the view model's dispatch into a plain function, forwarding each action unchanged.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbooksearch

internal class ViewModelActionReference(private val viewModel: OrderBookSearchViewModel) :
    Function1<ErrorHandlerDisplay, Unit> {
    override fun invoke(action: ErrorHandlerDisplay) {
        viewModel.dispatch(action)
    }
}
