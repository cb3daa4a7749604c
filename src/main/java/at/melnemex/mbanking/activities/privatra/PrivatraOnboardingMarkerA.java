package at.melnemex.mbanking.activities.privatra;

/**
 * Marker interface
 */
public interface PrivatraOnboardingMarkerA {
}
