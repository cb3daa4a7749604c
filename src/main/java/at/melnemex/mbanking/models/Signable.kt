package at.melnemex.mbanking.models

/**
 * Marker interface for signable objects.
 */
interface Signable
