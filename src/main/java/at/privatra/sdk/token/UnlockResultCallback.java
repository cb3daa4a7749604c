package at.privatra.sdk.token;

/**
 * This class implements the {@link BCTokenManager.BCTokenResultCallback} for the unlock task. The result is forwarded to the callback in
 * {@link FingerprintAuthCallback2}.
 */
public final class UnlockResultCallback implements BCTokenManager.BCTokenResultCallback {
    /** Owner of this callback */
    public final FingerprintAuthCallback2 owner;

    /**
     * This class implements the {@link BCTokenManager.BCTokenResultCallback} for the unlock task. The result is forwarded to the callback in
     * {@link FingerprintAuthCallback2}.
     * @param owner Owning {@link FingerprintAuthCallback2}
     */
    public UnlockResultCallback(FingerprintAuthCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Object result) {
        // The result is cast to Boolean. A result of any other type throws ClassCastException
        // here.
        owner.callback.onUnlockResult((Boolean)result);
    }

    @Override
    public final void onError(BCTokenException exception) {
        // Errors reach the owner's fingerprint callback unchanged.
        owner.callback.onUnlockError(exception);
    }
}
