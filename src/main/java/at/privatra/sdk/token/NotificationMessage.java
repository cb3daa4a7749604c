package at.privatra.sdk.token;

/**
 * A notification received over the websocket. It is kept by notification id until it is
 * acknowledged; id is the callback path the acknowledgement is posted to.
 */
public final class NotificationMessage {
    public final String title;
    public final String message;
    public final BCNotificationType type;
    public final String id;

    public NotificationMessage(String title, String message, BCNotificationType type, String id) {
        this.title = title;
        this.message = message;
        this.type = type;
        this.id = id;
    }
}
