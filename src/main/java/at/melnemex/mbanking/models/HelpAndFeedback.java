/*
 * ORMLite row for one country's help and feedback entry, paired with a HelpAndFeedbackData object.
 */
package at.melnemex.mbanking.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class HelpAndFeedback {

	@DatabaseField(generatedId = true)
	private long id;

	@DatabaseField()
	private String country;

	/**
	 * This field has no annotation, so ORMLite does not store it; the link is held on the
	 * HelpAndFeedbackData side in its helpAndFeedback_id column.
	 */
	private HelpAndFeedbackData helpAndFeedbackData;

	/**
	 * No-argument constructor used by ORMLite; country starts as an empty string rather than null.
	 */
	public HelpAndFeedback() {
		country = new String();
	}

	public HelpAndFeedback(String country, HelpAndFeedbackData helpAndFeedbackData) {
		this.country = country;
		this.helpAndFeedbackData = helpAndFeedbackData;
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
