package at.melnemex.mbanking.destinations;

/**
 * Common type of the app's navigation destinations that take no navigation arguments.
 */
public interface DestinationComposable extends com.ramcosta.composedestinations.spec.DirectionDestinationSpec { }
