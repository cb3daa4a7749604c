package at.privatra.sdk.token;

/**
 * This class implements the {@link BCTokenManager.BCTokenResultCallback} for the unlock task. The result is forwarded to the callback in
 * {@link FingerprintUnlockCallback}.
 */
public final class UnlockResultCallback implements BCTokenManager.BCTokenResultCallback {
    /** Owner of this callback */
    public final FingerprintUnlockCallback owner;

    /**
     * This class implements the {@link BCTokenManager.BCTokenResultCallback} for the unlock task. The result is forwarded to the callback in
     * {@link FingerprintUnlockCallback}.
     * @param owner Owning {@link FingerprintUnlockCallback}
     */
    public UnlockResultCallback(FingerprintUnlockCallback owner) {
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
