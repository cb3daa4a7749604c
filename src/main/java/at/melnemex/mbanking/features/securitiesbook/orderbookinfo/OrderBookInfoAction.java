package at.melnemex.mbanking.features.securitiesbook.orderbookinfo;

/**
 * Common base type of the actions that the order book info screen sends to
 * OrderBookInfoViewModel.onAction.
 */
public abstract class OrderBookInfoAction {
}
