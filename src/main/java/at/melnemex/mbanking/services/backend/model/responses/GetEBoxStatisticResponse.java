/*
 * Holds two message counters as primitive ints, so each reads 0 until set.
 */
package at.melnemex.mbanking.services.backend.model.responses;

public class GetEBoxStatisticResponse extends AbstractResponse {

    /**
     * No range check is made, so negative values are stored as given, and the two counts are set
     * independently.
     */
    private int importantMessages;

    private int unreadMessages;

    public int getImportantMessages() {
        return importantMessages;
    }

    public int getUnreadMessages() {
        return unreadMessages;
    }

    public void setImportantMessages(int importantMessages) {
        this.importantMessages = importantMessages;
    }

    public void setUnreadMessages(int unreadMessages) {
        this.unreadMessages = unreadMessages;
    }
}
