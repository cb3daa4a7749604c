package at.privatra.sdk.token;

import at.privatra.sdk.core.BCBackgroundTask;

/**
 * Callback for the fingerprint authentication. On success the SDK is unlocked in the background.
 */
public final class FingerprintUnlockCallback implements BCTokenFingerprintManager$FingerprintCallback {
    /** Context to work on */
    public final BCTokenSdkManager context;

    /** Callback */
    public final BCTokenManager.BCTokenFingerprintCallback callback;

    /**
     * Create a new {@link FingerprintUnlockCallback}.
     * @param context Context to work on
     * @param callback Callback to forward the result
     */
    public FingerprintUnlockCallback(BCTokenSdkManager context, BCTokenManager.BCTokenFingerprintCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onAuthenticated(byte[] encrypted) {
        // Success is reported before the unlock starts, so onAuthenticationSucceeded can be
        // followed by onUnlockError.
        callback.onAuthenticationSucceeded();

        try {
            UnlockResultCallback unlockCallback = new UnlockResultCallback(FingerprintUnlockCallback.this);
            // The unlock starts only when the SDK is registered. Otherwise the BCTokenException
            // goes to onUnlockError and no task runs.
            this.context.checkSdkState(BCSdkState.SDK_REGISTERED);
            new UnlockTask(this.context, encrypted, true, true, unlockCallback)
                    .executeOnExecutor(BCBackgroundTask.Companion.getTHREAD_POOL_EXECUTOR(), new Void[0]);
        } catch(BCTokenException e) {
            callback.onUnlockError(e);
        }
    }

    @Override
    public final void onError(BCTokenFingerprintException exception) {
        callback.onAuthenticationError(exception);
    }

    @Override
    public final void onFailed(String errorMessage) {
        // A failed attempt is reported with error code -1 and the given message.
        callback.onAuthenticationFailed(new BCTokenFingerprintException(-1, errorMessage));
    }

    @Override
    public final void onCancelled() {
        callback.onAuthenticationCancelled();
    }

}
