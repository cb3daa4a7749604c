/*
 * Empty marker interface that Hilt_EAMActivity casts its generated component to.
 */
package at.melnemex.mbanking.features.activities;

public interface EAMActivityInjector {}
