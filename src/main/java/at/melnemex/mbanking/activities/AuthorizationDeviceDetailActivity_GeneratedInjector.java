package at.melnemex.mbanking.activities;

/**
 * Declares an interface with no members, so it demands nothing.
 */
public interface AuthorizationDeviceDetailActivity_GeneratedInjector {
}
