package at.melnemex.mbanking.destinations;

/**
 * Common type of the app's navigation destinations.
 */
public interface DestinationComposable extends com.ramcosta.composedestinations.spec.a_2 { }
