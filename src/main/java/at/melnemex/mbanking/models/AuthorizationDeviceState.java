/*
 * Two states an authorization device can be in: locked or unlocked.
 */
package at.melnemex.mbanking.models;

public enum AuthorizationDeviceState {
	LOCKED,
	UNLOCKED
}
