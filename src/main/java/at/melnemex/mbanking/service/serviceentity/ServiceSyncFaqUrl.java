/*
 * Country and FAQ link pair, filled through setters; ServiceSyncHelpAndFeedbackContent copies both
 * values into a HelpAndFeedbackFaqUrl.
 */
package at.melnemex.mbanking.service.serviceentity;

public class ServiceSyncFaqUrl {
	private String country;
	private String faqUrl;
	
	public String getCountry() {
		return country;
	}
	
	public String getFaqUrl() {
		return faqUrl;
	}
	
	public void setCountry(String country) {
		this.country = country;
	}
	
	public void setFaqUrl(String faqUrl) {
		this.faqUrl = faqUrl;
	}
}
