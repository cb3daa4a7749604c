/*
 * Empty interface; Hilt_DevicePairingFragment casts its component to this type.
 */
package at.melnemex.mbanking.activities.signing;

public interface DevicePairingFragmentEntryPoint {
}
