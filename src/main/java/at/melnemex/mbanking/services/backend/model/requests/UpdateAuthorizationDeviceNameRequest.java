package at.melnemex.mbanking.services.backend.model.requests;

/**
 * Renames one authorization device, given by its id.
 */
public class UpdateAuthorizationDeviceNameRequest {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

}
