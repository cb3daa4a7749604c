package at.melnemex.mbanking.fragments;

/**
 * Marker interface without members.
 */
public interface BlockCreditCardSigningFragment_GeneratedInjector {
}
