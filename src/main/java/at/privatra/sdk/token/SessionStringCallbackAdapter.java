package at.privatra.sdk.token;

import java.util.List;

/**
 * Adapter that passes the session string of the session data to the wrapped callback once the preceding call succeeded.
 * Errors are forwarded unchanged.
 */
public final class SessionStringCallbackAdapter implements BCTokenManager.BCTokenResultCallback<List<BCCard>> {
    /** Context of the API implementation */
    public final BCTokenSdkManager context;

    /** Callback that is used to pass the session string */
    public final BCTokenManager.BCTokenResultCallback callback;

    /**
     * Create a new adapter.
     *
     * @param context Context of the API implementation
     * @param callback Callback that shall be called with the session string on success.
     */
    public SessionStringCallbackAdapter(BCTokenSdkManager context, BCTokenManager.BCTokenResultCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onResult(List<BCCard> result) {
        // The preceding result is ignored. The session string is read when this runs, so it
        // reflects sessionData after the preceding call finished.
        String sessionString = context.sessionData.getNewCardUrl();
        callback.onResult(sessionString);
    }

    @Override
    public final void onError(BCTokenException exception) {
        // Errors are passed on as they are, without reading session data.
        callback.onError(exception);
    }
}
