package at.privatra.sdk.token;

import at.privatra.sdk.core.BCBackgroundTask;

/**
 * Turns fingerprint outcomes into BCTokenFingerprintCallback calls and, on success, unlocks the
 * SDK with the key the fingerprint released. The unlock runs as an UnlockTask on the shared
 * background thread pool. Its outcome returns through UnlockCallbackAdapter as onUnlockResult or
 * onUnlockError.
 */
public final class FingerprintAuthHandler implements BCTokenFingerprintManager$FingerprintCallback {

    public final BCTokenManager.BCTokenFingerprintCallback callback;
    public final BCTokenSdkManager manager;

    public FingerprintAuthHandler(BCTokenSdkManager manager, BCTokenManager.BCTokenFingerprintCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onAuthenticated(byte[] key) {
        // Authentication success is reported before the unlock starts, so the caller sees
        // onAuthenticationSucceeded even when the unlock later fails.
        this.callback.onAuthenticationSucceeded();
        try {
            UnlockCallbackAdapter unlockCallback = new UnlockCallbackAdapter(FingerprintAuthHandler.this);
            // When the SDK is not in SDK_REGISTERED, the thrown BCTokenException goes to
            // onUnlockError and no task is started.
            this.manager.checkSdkState(BCSdkState.SDK_REGISTERED);
            new UnlockTask(this.manager, key, true, true, unlockCallback)
                    .executeOnExecutor(BCBackgroundTask.Companion.getTHREAD_POOL_EXECUTOR(), new Void[0]);
        } catch (BCTokenException e) {
            this.callback.onUnlockError(e);
        }
    }

    @Override
    public void onFailed(String message) {
        // Failures carry code -1 with the platform's help text, or with null for a rejected
        // finger.
        this.callback.onAuthenticationFailed(new BCTokenFingerprintException(-1, message));
    }

    @Override
    public void onError(BCTokenFingerprintException fingerprintException) {
        this.callback.onAuthenticationError(fingerprintException);
    }

    @Override
    public void onCancelled() {
        this.callback.onAuthenticationCancelled();
    }
}
