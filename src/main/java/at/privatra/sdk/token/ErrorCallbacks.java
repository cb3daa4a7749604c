package at.privatra.sdk.token;

/**
 * The tasks' generic failure: any error that has no more specific meaning reaches the caller as
 * BCTokenInternalException.
 */
public final class ErrorCallbacks {
    private ErrorCallbacks() {
    }

    public static void notifyError(BCTokenManager.BCTokenResultCallback callback) {
        callback.onError(new BCTokenInternalException());
    }
}
