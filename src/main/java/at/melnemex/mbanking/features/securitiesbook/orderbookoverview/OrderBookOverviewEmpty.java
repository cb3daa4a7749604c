/*
 * Declares an abstract class that has no members.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbookoverview;

public abstract class OrderBookOverviewEmpty {
}
