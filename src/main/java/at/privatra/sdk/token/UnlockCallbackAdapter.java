package at.privatra.sdk.token;

/**
 * Forwards an unlock task's result or error to the fingerprint callback held by the given
 * FingerprintAuthHandler, as onUnlockResult or onUnlockError.
 */
public final class UnlockCallbackAdapter implements BCTokenManager.BCTokenResultCallback<Boolean> {

    public final FingerprintAuthHandler fingerprintAuthHandler;

    public UnlockCallbackAdapter(FingerprintAuthHandler authHandler) {
        fingerprintAuthHandler = authHandler;
    }

    @Override
    public void onResult(Boolean result) {
        fingerprintAuthHandler.callback.onUnlockResult(result);
    }

    @Override
    public void onError(BCTokenException error) {
        fingerprintAuthHandler.callback.onUnlockError(error);
    }
}
