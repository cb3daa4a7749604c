package at.melnemex.mbanking.fragments;

/**
 * Marker interface without members.
 */
public interface LimitFormFragment_GeneratedInjector {
}
