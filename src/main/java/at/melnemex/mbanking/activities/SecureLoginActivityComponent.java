package at.melnemex.mbanking.activities;

/**
 * Marker for the component that injects SecureLoginActivity.
 */
public interface SecureLoginActivityComponent {
}
