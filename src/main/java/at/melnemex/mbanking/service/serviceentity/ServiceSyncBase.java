/*
 * Base for the sync responses, holding a modification timestamp and a changed flag that subclasses
 * set through the two-argument constructor or the setters.
 */
package at.melnemex.mbanking.service.serviceentity;

public abstract class ServiceSyncBase {
    private long lastModified;
    private boolean wasModified;

    public ServiceSyncBase() {
    }

    public ServiceSyncBase(long lastModified, boolean wasModified) {
        this.lastModified = lastModified;
        this.wasModified = wasModified;
    }

    public long getLastModified() {
        return lastModified;
    }

    public boolean isWasModified() {
        return wasModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setWasModified(boolean wasModified) {
        this.wasModified = wasModified;
    }    
    
    /**
     * Reads the same field as isWasModified, so both accessors always return the same value.
     */
    public boolean wasModified() {
    	return this.wasModified;
    }
}
