/*
 * Full message type: inherited AbstractEBoxMessage fields plus body text and attachment metadata.
 */
package at.melnemex.mbanking.services.backend.model;

import java.util.ArrayList;
import java.util.List;

public class EBoxMessageDetail extends AbstractEBoxMessage {
    private String text;
    /**
     * Final, starts empty and has no setter; callers add attachments through the live list the
     * getter returns.
     */
    private final List<EBoxMessageAttachment> attachments = new ArrayList<>();

    public List<EBoxMessageAttachment> getAttachments() {
        return attachments;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
