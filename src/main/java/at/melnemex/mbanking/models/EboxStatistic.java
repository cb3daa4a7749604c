/*
 * Carries two message counts, important and unread, with plain getters and setters; both start at
 * zero.
 */
package at.melnemex.mbanking.models;

public class EboxStatistic {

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
