package at.privatra.sdk.token.libraries.org.phoenixframework.channels;

/**
 * Receives a message of a channel event or a reply to a push.
 */
public interface Lib__IMessageCallback {
    void onMessage(Lib__Envelope envelope);
}
