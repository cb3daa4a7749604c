/*
 * Identifies one e-box message attachment by its UUID string, which stays null until set.
 */
package at.melnemex.mbanking.services.backend.model.requests;

public class GetEBoxMessageAttachmentRequest {

    private String attachmentUuid;

    public String getAttachmentUuid() {
        return attachmentUuid;
    }

    public void setAttachmentUuid(String attachmentUuid) {
        this.attachmentUuid = attachmentUuid;
    }

}
