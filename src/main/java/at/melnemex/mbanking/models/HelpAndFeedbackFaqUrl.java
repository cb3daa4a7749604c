package at.melnemex.mbanking.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite entity for one FAQ web address, per country, belonging to a HelpAndFeedbackData.
 */
@DatabaseTable
public class HelpAndFeedbackFaqUrl {

	@DatabaseField(generatedId = true)
	private long id;

	@DatabaseField
	private String url;

	@DatabaseField
	private String country;

	@DatabaseField(foreign = true, foreignAutoRefresh = true)
	private HelpAndFeedbackData helpAndFeedbackData;

	/**
	 * ORMLite needs the no-argument constructor.
	 */
	public HelpAndFeedbackFaqUrl() {
	}

	public long getId() {
		return id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public HelpAndFeedbackData getHelpAndFeedbackData() {
		return helpAndFeedbackData;
	}

	public void setHelpAndFeedbackData(HelpAndFeedbackData helpAndFeedbackData) {
		this.helpAndFeedbackData = helpAndFeedbackData;
	}
}
