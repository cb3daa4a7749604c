package at.melnemex.mbanking.fragments;

/**
 * Marker type. The result of l() is cast to it before the services are injected.
 */
public interface LimitInfoFragment_GeneratedInjector {}
