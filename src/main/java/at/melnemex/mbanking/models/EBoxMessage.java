/*
 * Holds the list-level data of one e-box message, namely flags, subject, substitute delivery date
 * and conversation count, on top of the shared fields in AbstractEBoxMessage, with plain getters
 * and setters.
 */
package at.melnemex.mbanking.models;

import java.util.Date;

public class EBoxMessage extends AbstractEBoxMessage {

	/**
	 * EBoxMessage$$Parcelable creates instances with the public no-arg constructor and sets these
	 * private fields by name, so renaming a field requires updating the field-name strings there.
	 */
	private boolean marked;
	private boolean important;
	private boolean showReceivedDataHeader;
	private boolean showImportantHeader;
	private String subject;
	private boolean deletable;
	private Date substituteDeliveryAt;
	private int conversations;
	
	public EBoxMessage() {}
	
	public int getConversations() {
		return conversations;
	}
	
	public String getSubject() {
		return subject;
	}
	
	public Date getSubstituteDeliveryAt() {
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
	
	public boolean isShowImportantHeader() {
		return showImportantHeader;
	}
	
	/**
	 * Returns the field showReceivedDataHeader; the accessor and field spellings differ, and the
	 * parcel wrapper uses the field spelling.
	 */
	public boolean isShowReceivedDateHeader() {
		return showReceivedDataHeader;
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
	
	public void setShowImportantHeader(boolean showImportantHeader) {
		this.showImportantHeader = showImportantHeader;
	}
	
	public void setShowReceivedDateHeader(boolean showReceivedDataHeader) {
		this.showReceivedDataHeader = showReceivedDataHeader;
	}
	
	public void setSubject(String subject) {
		this.subject = subject;
	}
	
	public void setSubstituteDeliveryAt(Date substituteDeliveryAt) {
		this.substituteDeliveryAt = substituteDeliveryAt;
	}

}
