package at.melnemex.mbanking.services.backend.model.requests;

/**
 * Deletes one authorization device, given by its id.
 */
public class DeleteAuthorizationDeviceRequest {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
