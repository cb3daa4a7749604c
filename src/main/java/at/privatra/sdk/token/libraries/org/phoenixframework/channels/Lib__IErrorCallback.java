package at.privatra.sdk.token.libraries.org.phoenixframework.channels;

/**
 * Called when the socket's connection failed.
 */
public interface Lib__IErrorCallback {
    void onError(Throwable error);
}
