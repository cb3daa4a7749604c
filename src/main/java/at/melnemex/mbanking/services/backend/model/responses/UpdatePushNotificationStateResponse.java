package at.melnemex.mbanking.services.backend.model.responses;

/**
 * Answers a push notification state change with a message to show.
 */
public class UpdatePushNotificationStateResponse extends AbstractResponse {

    private String infoMessage;

    public String getInfoMessage() {
        return infoMessage;
    }

    public void setInfoMessage(String infoMessage) {
        this.infoMessage = infoMessage;
    }

}
