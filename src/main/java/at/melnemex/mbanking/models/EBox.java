/*
 * Plain mutable holder for one e-box: its uuid, names, and message, unread and marked counts; it
 * has no logic, and counts are 0 and strings null until set.
 */
package at.melnemex.mbanking.models;

/**
 * No constructor is declared, so instances start empty and are filled through the setters.
 */
public class EBox {

	private String uuid;
	private String name;
	private String optionalName;
	private int messageSize;
	private int unreadSize;
	private int markedSize;
	
	
	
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
