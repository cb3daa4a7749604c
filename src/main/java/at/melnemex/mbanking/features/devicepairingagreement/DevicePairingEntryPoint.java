/*
 * Declares no accessors; the fragment only casts its component to it.
 */
package at.melnemex.mbanking.features.devicepairingagreement;

public interface DevicePairingEntryPoint {
}
