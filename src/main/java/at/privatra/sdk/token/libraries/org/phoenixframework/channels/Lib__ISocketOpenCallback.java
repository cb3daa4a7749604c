package at.privatra.sdk.token.libraries.org.phoenixframework.channels;

/**
 * Called when the socket's connection opened.
 */
public interface Lib__ISocketOpenCallback {
    void onOpen();
}
