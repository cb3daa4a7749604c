package at.melnemex.mbanking.fragments;

/**
 * Marker interface; it has no members to implement.
 */
public interface StateMarker {
}
