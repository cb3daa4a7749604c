package at.melnemex.mbanking.fragments;

/**
 * Marker in place of the activity/fragment injector that Hilt generates: the component implements it, and the Hilt_ base casts the generated
 * component to it before reading the component's fields.
 */
public interface AuthorizationDeviceListFragment_GeneratedInjector {}
