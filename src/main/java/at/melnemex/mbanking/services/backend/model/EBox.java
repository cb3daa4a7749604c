/*
 * Mutable holder for one EBox: a name, an optional name, a uuid and three message counters,
 * exposed through plain accessors with no validation.
 */
package at.melnemex.mbanking.services.backend.model;

public class EBox {
    /**
     * Counters are primitive ints that read 0 when unset; nothing here keeps markedSize or
     * unreadSize at or below messageSize, nor rejects negatives.
     */
    private int markedSize;
    private int messageSize;
    private String name;
    /**
     * May be null when no optional name was set.
     */
    private String optionalName;
    private int unreadSize;
    private String uuid;

    public int getMarkedSize() {
        return markedSize;
    }

    public int getMessageSize() {
        return messageSize;
    }

    public String getName() {
        return name;
    }

    public String getOptionalName() {
        return optionalName;
    }

    public int getUnreadSize() {
        return unreadSize;
    }

    public String getUuid() {
        return uuid;
    }

    public void setMarkedSize(int markedSize) {
        this.markedSize = markedSize;
    }

    public void setMessageSize(int messageSize) {
        this.messageSize = messageSize;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptionalName(String optionalName) {
        this.optionalName = optionalName;
    }

    public void setUnreadSize(int unreadSize) {
        this.unreadSize = unreadSize;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
