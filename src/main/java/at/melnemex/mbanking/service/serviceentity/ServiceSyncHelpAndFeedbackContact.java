/*
 * Plain holder for one help and feedback contact, filled through its setters, that converts into a
 * HelpAndFeedbackContact model.
 */
package at.melnemex.mbanking.service.serviceentity;

import at.melnemex.mbanking.models.HelpAndFeedbackContact;

public class ServiceSyncHelpAndFeedbackContact {
	private String contactButtonLabel;
	private String contactLabel;
	private String contactSubLabel;
	private String contactType;
	/**
	 * Several values can belong to one contact; the array reference is handed to the model exactly
	 * as stored.
	 */
	private String[] contactValue;
	private String country;
	
	public String getContactButtonLabel() {
		return contactButtonLabel;
	}

	public String getContactLabel() {
		return contactLabel;
	}

	public String getContactSubLabel() {
		return contactSubLabel;
	}

	public String getContactType() {
		return contactType;
	}

	public String[] getContactValue() {
		return contactValue;
	}

	public String getCountry() {
		return country;
	}
	public HelpAndFeedbackContact getHelpAndFeedbackContact() {
		// The model constructor takes its arguments in a different order from the field
		// declarations here: label, sub label, value, type, button label, country. Keep this order
		// when adding or moving arguments.
		return new HelpAndFeedbackContact(contactLabel, contactSubLabel, contactValue, contactType, contactButtonLabel, country);
	}
	public void setContactButtonLabel(String contactButtonLabel) {
		this.contactButtonLabel = contactButtonLabel;
	}

	public void setContactLabel(String contactLabel) {
		this.contactLabel = contactLabel;
	}

	public void setContactSubLabel(String contactSubLabel) {
		this.contactSubLabel = contactSubLabel;
	}

	public void setContactType(String contactType) {
		this.contactType = contactType;
	}

	public void setContactValue(String[] contactValue) {
		this.contactValue = contactValue;
	}

	public void setCountry(String country) {
		this.country = country;
	}	
}
