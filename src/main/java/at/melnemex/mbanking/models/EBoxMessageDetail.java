/*
 * Extends AbstractEBoxMessage with the message body text and its attachments.
 */
package at.melnemex.mbanking.models;

import java.util.ArrayList;
import java.util.List;

public class EBoxMessageDetail extends AbstractEBoxMessage {
	
	private String text;
	private final List<EBoxMessageAttachment> attachments = new ArrayList<EBoxMessageAttachment>();
	
	/**
	 * Returns the live list, so callers add attachments to it directly.
	 */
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
