/*
 * Empty marker interface that Hilt_AEMActivity casts its generated component to.
 */
package at.melnemex.mbanking.features.activities;

public interface AEMActivityInjector {}
