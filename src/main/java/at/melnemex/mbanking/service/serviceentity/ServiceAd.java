/*
 * Holds one advertisement as received from the service, with every field mutable through setters.
 * It turns the advertisement into an AdArticle model by passing all seven field values to that
 * model's constructor.
 */
package at.melnemex.mbanking.service.serviceentity;

import at.melnemex.mbanking.models.AdArticle;

public class ServiceAd {

	private long id;
	private String headline;
	private String imageUrl;
	private String body;
	private String contactEmail;
	private String country;
	/**
	 * Because the field is named isSticky, its accessors are isSticky() and setSticky().
	 */
	private boolean isSticky;
	
	public ServiceAd(long id, String headline, String imageUrl, String body, String contactEmail, String country, boolean isSticky) {
		this.id = id;
		this.headline = headline;
		this.imageUrl = imageUrl;
		this.body = body;
		this.contactEmail = contactEmail;
		this.country = country;
		this.isSticky = isSticky;
	}
	
	/**
	 * Builds a new AdArticle on each call from the current field values, so setters called
	 * beforehand change the result. The argument order must stay id, headline, imageUrl, body,
	 * contactEmail, country, isSticky to match the AdArticle constructor.
	 */
	public AdArticle getAdArticle(){
		return new AdArticle(this.id, this.headline, this.imageUrl, this.body, this.contactEmail, this.country, this.isSticky);
	}

	public String getBody() {
		return body;
	}

	public String getContactEmail() {
		return contactEmail;
	}

	public String getCountry() {
		return country;
	}

	public String getHeadline() {
		return headline;
	}

	public long getId() {
		return id;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public boolean isSticky() {
		return isSticky;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setContactEmail(String contactEmail) {
		this.contactEmail = contactEmail;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setHeadline(String headline) {
		this.headline = headline;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setSticky(boolean isSticky) {
		this.isSticky = isSticky;
	}
}
