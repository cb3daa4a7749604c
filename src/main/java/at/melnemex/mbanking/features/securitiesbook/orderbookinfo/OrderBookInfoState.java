package at.melnemex.mbanking.features.securitiesbook.orderbookinfo;

/**
 * Common base type for the states of the order book info screen.
 */
public abstract class OrderBookInfoState {
}
