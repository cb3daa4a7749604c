/*
 * Declares two callbacks, one for when signing starts and one for when it finishes.
 */
package at.melnemex.mbanking.activities.signing;

public interface SigningEventListener {
    void onSigningFinished();

    void onSigningStarted();
}
