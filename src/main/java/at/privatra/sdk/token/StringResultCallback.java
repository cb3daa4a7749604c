package at.privatra.sdk.token;

import java.util.List;

/**
 * Adapter that passes a string of the session data to the wrapped callback once the preceding call succeeded.
 * Errors are forwarded unchanged.
 */
public final class StringResultCallback implements BCTokenManager.BCTokenResultCallback<List<BCCard>> {
    /** Context of the API implementation */
    public final BCTokenSdkManager context;

    /** Callback that is used to pass the string */
    public final BCTokenManager.BCTokenResultCallback callback;

    /**
     * Create a new adapter.
     *
     * @param context Context of the API implementation
     * @param callback Callback that shall be called with the string on success.
     */
    public StringResultCallback(BCTokenSdkManager context, BCTokenManager.BCTokenResultCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onResult(List<BCCard> result) {
        // The preceding result is ignored. getSessionDataString is read when this runs and passed
        // on instead.
        String resultString = context.sessionData.getPortalUrl();
        callback.onResult(resultString);
    }

    @Override
    public final void onError(BCTokenException exception) {
        // Errors are forwarded unchanged, without reading session data.
        callback.onError(exception);
    }
}
