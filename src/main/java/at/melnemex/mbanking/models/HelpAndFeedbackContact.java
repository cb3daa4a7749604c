/*
 * ORMLite row for one contact entry, either a phone number or an email address with display
 * labels. It is tied to its HelpAndFeedbackData through a foreign key that is refreshed
 * automatically on load.
 */
package at.melnemex.mbanking.models;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class HelpAndFeedbackContact {

	public static enum ContactType {
		PHONE,
		EMAIL
	};

	@DatabaseField(generatedId = true)
	private long id;

	@DatabaseField
	private String contactLabel;

	@DatabaseField
	private String contactSubLabel;

	/**
	 * The array is stored as one serialized column rather than as a table of its own.
	 */
	@DatabaseField(dataType = DataType.SERIALIZABLE)
	private String[] contactValue;

	@DatabaseField
	private ContactType contactType;

	@DatabaseField
	private String contactButtonLabel;

	@DatabaseField
	private String country;

	/**
	 * The foreign column through which the eager contacts collection in HelpAndFeedbackData finds
	 * this row.
	 */
	@DatabaseField(foreign = true, foreignAutoRefresh = true)
	private HelpAndFeedbackData helpAndFeedbackData;

	/**
	 * No-argument constructor used by ORMLite; the text fields start empty and contactValue starts
	 * as a two-element array of nulls.
	 */
	public HelpAndFeedbackContact() {
		contactLabel = new String();
		contactSubLabel = new String();
		contactButtonLabel = new String();
		country = new String();
		contactValue = new String[2];
	}

	/**
	 * contactType must be exactly "phone" or "email", and the match is case-sensitive, so "Phone"
	 * throws IllegalArgumentException. A null contactType throws NullPointerException when equals
	 * is called on it.
	 */
	public HelpAndFeedbackContact(String contactLabel, String contactSubLabel,
			String[] contactValue,
			String contactType,
			String contactButtonLabel,
			String country) throws IllegalArgumentException {

		this.contactLabel = contactLabel;
		this.contactSubLabel = contactSubLabel;
		this.contactValue = contactValue;
		this.contactButtonLabel = contactButtonLabel;
		this.country = country;

		if (contactType.equals("phone")) {
			this.contactType = ContactType.PHONE;
		} else if (contactType.equals("email")) {
			this.contactType = ContactType.EMAIL;
		} else {
			throw new IllegalArgumentException("invalid contact type.");
		}
	}

	public String getContactButtonLabel() {
		return contactButtonLabel;
	}

	public String getContactLabel() {
		return contactLabel;
	}

	public String getContactSubLabel() {
		return contactSubLabel;
	}

	public ContactType getContactType() {
		return contactType;
	}

	public String[] getContactValue() {
		return contactValue;
	}

	public String getCountry() {
		return country;
	}

	public HelpAndFeedbackData getHelpAndFeedbackData() {
		return helpAndFeedbackData;
	}

	public long getId() {
		return id;
	}

	public void setHelpAndFeedbackData(HelpAndFeedbackData helpAndFeedbackData) {
		this.helpAndFeedbackData = helpAndFeedbackData;
	}
}
