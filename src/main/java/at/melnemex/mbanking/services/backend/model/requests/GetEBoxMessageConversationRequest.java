/*
 * Names the e-box message whose conversation is requested, by its UUID string.
 */
package at.melnemex.mbanking.services.backend.model.requests;

public class GetEBoxMessageConversationRequest {

    private String messageUuid;

    public String getMessageUuid() {
        return messageUuid;
    }

    public void setMessageUuid(String messageUuid) {
        this.messageUuid = messageUuid;
    }

}
