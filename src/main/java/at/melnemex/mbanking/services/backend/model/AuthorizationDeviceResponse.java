/*
 * Mutable holder for one authorization device: id, name, state, a default flag and a last-change
 * value, each read and written through its own accessor without any checks.
 */
package at.melnemex.mbanking.services.backend.model;

public class AuthorizationDeviceResponse {

    /**
     * Primitive, so an unset instance reports false, not null.
     */
    private boolean defaultDevice;
    private String id;
    /**
     * Boxed Long, so null means never set; unbox only after a null check.
     */
    private Long lastChangedAt;
    private String name;
    private String state;

    public String getId() {
        return id;
    }

    public Long getLastChangedAt() {
        return lastChangedAt;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public boolean isDefaultDevice() {
        return defaultDevice;
    }

    public void setDefaultDevice(boolean defaultDevice) {
        this.defaultDevice = defaultDevice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastChangedAt(Long lastChangedAt) {
        this.lastChangedAt = lastChangedAt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState(String state) {
        this.state = state;
    }

}
