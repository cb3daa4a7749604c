package at.melnemex.mbanking.services.backend.model.requests;

/**
 * Deletes one saved order recipient, given by its uuid.
 */
public class DeleteOrderRecipientRequest {

    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
