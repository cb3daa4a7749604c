/*
 * Relays the outcome of a nested call to the owning ClientRegistrationTask's result callback,
 * reporting Boolean.TRUE whether the nested call succeeded or failed.
 */
package at.privatra.sdk.token;

public final class ForwardingResultCallback implements BCTokenManager.BCTokenResultCallback {

    public final ClientRegistrationTask owner;

    public ForwardingResultCallback(ClientRegistrationTask owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object result) {
        // The owner's callback is read when the result arrives, so if it is null at that moment
        // the result is dropped without notice.
        BCTokenManager.BCTokenResultCallback callback = this.owner.resultCallback;
        if (callback != null) {
            callback.onResult(Boolean.TRUE);
        }
    }

    @Override
    public void onError(BCTokenException exception) {
        BCTokenManager.BCTokenResultCallback callback = this.owner.resultCallback;
        // The exception is not passed on; the owner's callback gets the same TRUE as on success.
        if (callback != null) {
            callback.onResult(Boolean.TRUE);
        }
    }
}
