/*
 * Empty marker interface that Hilt_OrderActivity casts its generated component to.
 */
package at.melnemex.mbanking.features.activities;

public interface OrderActivityInjector {}
