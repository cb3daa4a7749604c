package at.privatra.sdk.token;

import android.hardware.fingerprint.FingerprintManager;

/**
 * Bridges the platform's fingerprint authentication callbacks to a FingerprintSession. It sends
 * outcomes to the session's callback field and reads and clears its cancellationSignal and
 * cancelled fields. Success passes on the stored key decrypted by
 * FingerprintSession.decryptStored, failure and help messages become onFailed, and a final error
 * becomes onError or onCancelled depending on whether the session was cancelled.
 */
public final class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {

    public final FingerprintSession owner;

    public FingerprintAuthCallback(FingerprintSession owner) {
        this.owner = owner;
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        // Success and error end the platform's scan, so the signal is dropped here. The failed and
        // help callbacks keep it because scanning continues after them.
        owner.cancellationSignal = null;
        if (owner.callback != null) {
            owner.callback.onAuthenticated(FingerprintSession.decryptStored(owner));
        }
    }

    @Override
    public void onAuthenticationFailed() {

        if (owner.callback != null) {
            // A rejected finger carries no message, so null is passed, unlike the help case.
            owner.callback.onFailed(null);
        }
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        if (owner.callback != null) {
            owner.callback.onFailed(helpString.toString());
        }
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        owner.cancellationSignal = null;

        // An error that arrives after the session set cancelled is reported as onCancelled rather
        // than as an error with the platform's code.
        if (!owner.cancelled) {
            if (owner.callback != null) {
                owner.callback.onError(new BCTokenFingerprintException(errMsgId, errString.toString()));
            }
        } else {
            if (owner.callback != null) {
                owner.callback.onCancelled();
            }
        }
    }
}
