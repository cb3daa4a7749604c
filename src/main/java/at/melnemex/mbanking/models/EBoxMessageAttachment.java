/*
 * Describes one attachment of a detailed e-box message: its fixed uuid, name, type, size, opened
 * and saved flags, and a back-reference to the EBoxMessageDetail that holds it.
 */
package at.melnemex.mbanking.models;

public class EBoxMessageAttachment {
	
	private final String uuid;
	private String name;
	/**
	 * Boxed Boolean, so it stays null until setOpened is called, distinct from false.
	 */
	private Boolean opened;
	private String mimeType;
	private String fileExtension;
	private int dataSize;
	private boolean saved;
	/**
	 * Not set by EBoxMessageDetail when the attachment is added to its list; setParent must be
	 * called separately.
	 */
	private EBoxMessageDetail parent;
	
	public EBoxMessageAttachment(String uuid) {
		this.uuid = uuid;
	}
	
	public int getDataSize() {
		return dataSize;
	}
	
	public String getFileExtension() {
		return fileExtension;
	}
	
	public String getMimeType() {
		return mimeType;
	}
	
	public String getName() {
		return name;
	}
	
	public Boolean getOpened() {
		return opened;
	}

	public EBoxMessageDetail getParent() {
		return parent;
	}
	
	public String getUuid() {
		return uuid;
	}

	public boolean isSaved() {
		return saved;
	}
	
	public void setDataSize(int dataSize) {
		this.dataSize = dataSize;
	}
	
	public void setFileExtension(String fileExtension) {
		this.fileExtension = fileExtension;
	}
	
	
	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}
	
	
	public void setName(String name) {
		this.name = name;
	}


	public void setOpened(Boolean opened) {
		this.opened = opened;
	}
	
	public void setParent(EBoxMessageDetail parent) {
		this.parent = parent;
	}
	
	public void setSaved(boolean saved) {
		this.saved = saved;
	}
	
}
