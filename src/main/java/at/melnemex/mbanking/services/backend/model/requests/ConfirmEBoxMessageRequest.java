/*
 * Names an e-box message by UUID together with the confirmation to send.
 */
package at.melnemex.mbanking.services.backend.model.requests;

public class ConfirmEBoxMessageRequest {

    /**
     * A plain string; EBoxConfirmationType.getByCode maps READ or ACCEPTED to a constant and gives
     * null for anything else.
     */
    private String confirmationType;
    private String messageUuid;

    public String getConfirmationType() {
        return confirmationType;
    }

    public String getMessageUuid() {
        return messageUuid;
    }

    public void setConfirmationType(String confirmationType) {
        this.confirmationType = confirmationType;
    }

    public void setMessageUuid(String messageUuid) {
        this.messageUuid = messageUuid;
    }

}
