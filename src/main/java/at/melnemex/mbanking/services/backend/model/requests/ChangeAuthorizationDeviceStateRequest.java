package at.melnemex.mbanking.services.backend.model.requests;

/**
 * Sets the state of one authorization device, given by its id.
 */
public class ChangeAuthorizationDeviceStateRequest {

    private String id;
    private String state;

    public String getId() {
        return id;
    }

    public String getState() {
        return state;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setState(String state) {
        this.state = state;
    }

}
