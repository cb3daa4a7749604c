/*
 * Mutable data holder for one portal entry: owner name, identifiers, type, number, last login time
 * and the business and default flags. Getters return fields as stored, and setters overwrite them
 * without validation.
 */
package at.melnemex.mbanking.services.backend.model;

public class SubPortal {
    /**
     * Both flags default to false, and nothing here stops several instances from setting
     * defaultPortal.
     */
    private boolean businessPortal;
    private boolean defaultPortal;
    /**
     * Primitive long, so an unset value reads as 0 and cannot be told apart from an explicit 0.
     * The int portalNumber behaves the same way.
     */
    private long lastLogin;
    private String ownerName;
    private String portalDisposerId;
    private String portalId;
    private int portalNumber;
    private String portalType;

    public long getLastLogin() {
        return lastLogin;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPortalDisposerId() {
        return portalDisposerId;
    }

    public String getPortalId() {
        return portalId;
    }

    public int getPortalNumber() {
        return portalNumber;
    }

    public String getPortalType() {
        return portalType;
    }

    public boolean isBusinessPortal() {
        return businessPortal;
    }

    public boolean isDefaultPortal() {
        return defaultPortal;
    }

    public void setBusinessPortal(boolean businessPortal) {
        this.businessPortal = businessPortal;
    }

    public void setDefaultPortal(boolean defaultPortal) {
        this.defaultPortal = defaultPortal;
    }

    public void setLastLogin(long lastLogin) {
        this.lastLogin = lastLogin;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPortalDisposerId(String portalDisposerId) {
        this.portalDisposerId = portalDisposerId;
    }

    public void setPortalId(String portalId) {
        this.portalId = portalId;
    }

    public void setPortalNumber(int portalNumber) {
        this.portalNumber = portalNumber;
    }

    public void setPortalType(String portalType) {
        this.portalType = portalType;
    }
}
