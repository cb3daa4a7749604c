/*
 * Message summary type that adds flags, a subject, a conversation count and an optional substitute
 * delivery time to the fields inherited from AbstractEBoxMessage, all through plain accessors.
 */
package at.melnemex.mbanking.services.backend.model;

public class EBoxMessage extends AbstractEBoxMessage {
    /**
     * Primitive int, so an unset count reads 0 rather than null.
     */
    private int conversations;
    /**
     * Flags are primitive booleans that default to false, so an unset flag cannot be told apart
     * from an explicit false.
     */
    private boolean deletable;
    private boolean important;
    private boolean marked;
    private String subject;
    /**
     * Boxed Long; null when never set, so unbox only after a null check.
     */
    private Long substituteDeliveryAt;

    public int getConversations() {
        return conversations;
    }

    public String getSubject() {
        return subject;
    }

    public Long getSubstituteDeliveryAt() {
        return substituteDeliveryAt;
    }

    public boolean isDeletable() {
        return deletable;
    }

    public boolean isImportant() {
        return important;
    }

    public boolean isMarked() {
        return marked;
    }

    public void setConversations(int conversations) {
        this.conversations = conversations;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    public void setImportant(boolean important) {
        this.important = important;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubstituteDeliveryAt(Long substituteDeliveryAt) {
        this.substituteDeliveryAt = substituteDeliveryAt;
    }
}
