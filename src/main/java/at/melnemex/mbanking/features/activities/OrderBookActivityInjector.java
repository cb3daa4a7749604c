/*
 * Empty marker interface that Hilt_OrderBookActivity casts its generated component to.
 */
package at.melnemex.mbanking.features.activities;

public interface OrderBookActivityInjector {}
