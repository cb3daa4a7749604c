package at.melnemex.mbanking.destinations

/**
 * Common type of the app's navigation destinations that take no navigation arguments.
 */
interface DestinationComposable : com.ramcosta.composedestinations.spec.DirectionDestinationSpec
