/*
 * Holds the metadata of one e-box message through plain getters and setters, with no validation or
 * logic.
 */
package at.melnemex.mbanking.services.backend.model;

public class AbstractEBoxMessage
{
	/**
	 * Primitive flags read false until set.
	 */
	private boolean attachmentsAvailable;

	private boolean confirmRequired;

	/**
	 * The timestamps use boxed Long, so an unset value is null rather than 0, and callers must
	 * check for null before unboxing.
	 */
	private Long confirmUntil;

	private Long confirmedAt;

	/**
	 * eBoxUUID and uuid are separate values. The accessors geteBoxUUID and seteBoxUUID keep the
	 * lower-case e of the field name.
	 */
	private String eBoxUUID;

	private String originator;

	private Long readAt;

	private Long receivedAt;

	private String uuid;

	public Long getConfirmUntil()
	{
		return confirmUntil;
	}

	public Long getConfirmedAt()
	{
		return confirmedAt;
	}

	public String getOriginator()
	{
		return originator;
	}

	public Long getReadAt()
	{
		return readAt;
	}

	public Long getReceivedAt()
	{
		return receivedAt;
	}

	public String getUuid()
	{
		return uuid;
	}

	public String geteBoxUUID()
	{
		return eBoxUUID;
	}

	public boolean isAttachmentsAvailable()
	{
		return attachmentsAvailable;
	}

	public boolean isConfirmRequired()
	{
		return confirmRequired;
	}

	public void setAttachmentsAvailable(boolean attachmentsAvailable)
	{
		this.attachmentsAvailable = attachmentsAvailable;
	}

	public void setConfirmRequired(boolean confirmRequired)
	{
		this.confirmRequired = confirmRequired;
	}

	public void setConfirmUntil(Long confirmUntil)
	{
		this.confirmUntil = confirmUntil;
	}

	public void setConfirmedAt(Long confirmedAt)
	{
		this.confirmedAt = confirmedAt;
	}

	public void setOriginator(String originator)
	{
		this.originator = originator;
	}

	public void setReadAt(Long readAt)
	{
		this.readAt = readAt;
	}

	public void setReceivedAt(Long receivedAt)
	{
		this.receivedAt = receivedAt;
	}

	public void setUuid(String uuid)
	{
		this.uuid = uuid;
	}

	public void seteBoxUUID(String eBoxUUID)
	{
		this.eBoxUUID = eBoxUUID;
	}
}
