package at.melnemex.mbanking.features.securitiesbook.orderbooksearch

/**
 * Passes every action unchanged to the view model's dispatch.
 */
internal class ViewModelActionReference(private val viewModel: OrderBookSearchViewModel) :
    Function1<OrderBookSearchAction, Unit> {
    override fun invoke(action: OrderBookSearchAction) {
        viewModel.dispatch(action)
    }
}
