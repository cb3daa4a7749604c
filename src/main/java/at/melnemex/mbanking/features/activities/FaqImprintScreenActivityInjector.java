/*
 * Empty marker interface that Hilt_FaqImprintScreenActivity casts its generated component to.
 */
package at.melnemex.mbanking.features.activities;

public interface FaqImprintScreenActivityInjector {}
