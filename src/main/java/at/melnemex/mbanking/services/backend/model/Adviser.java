/*
 * Holds an adviser's contact details as plain fields, with telephone numbers kept in a list.
 */
package at.melnemex.mbanking.services.backend.model;

import java.util.ArrayList;
import java.util.List;

/**
 * berater daten.
 */
public class Adviser
{

	private String branchId;

	private String image;

	private String msBookingUrl;

	private String name;

	private String eMail;

	/**
	 * There is no setter. Callers add numbers through the list that getTelephone returns, which is
	 * this same mutable instance and not a copy.
	 */
	private List<String> telephone;

	/**
	 * Starts the list empty, so getTelephone does not return null for a new object.
	 */
	public Adviser()
	{
		this.telephone = new ArrayList<>();
	}

	public String getBranchId()
	{
		return branchId;
	}

	public String getImage()
	{
		return image;
	}

	public String getMsBookingUrl()
	{
		return msBookingUrl;
	}

	public String getName()
	{
		return name;
	}

	public List<String> getTelephone()
	{
		return telephone;
	}

	public String geteMail()
	{
		return eMail;
	}

	public void setBranchId(String branchId)
	{
		this.branchId = branchId;
	}

	public void setImage(String image)
	{
		this.image = image;
	}

	public void setMsBookingUrl(String msBookingUrl)
	{
		this.msBookingUrl = msBookingUrl;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void seteMail(String eMail)
	{
		this.eMail = eMail;
	}
}
