/*
 * Empty interface: it declares no methods for implementers to provide.
 */
package at.melnemex.mbanking.fragments;

public interface AuthorizationDeviceDetailFragment_GeneratedInjector {
}
