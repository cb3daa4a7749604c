package at.melnemex.mbanking.fragments;

/**
 * Empty marker interface; it declares no methods, so implementing it adds no behavior.
 */
public interface PlaceholderMarker {}
