/*
 * Jackson transfer object for one money hint, holding the hintName and hintContent strings and
 * mapping them to a CountryMoneyHint model.
 */
package at.melnemex.mbanking.service.serviceentity;

import at.melnemex.mbanking.models.CountryMoneyHint;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ServiceSyncCountryMoneyHint {

    public String hintName;
    public String hintContent;

    @SuppressWarnings("unused")
    public ServiceSyncCountryMoneyHint() {
        // deserialize
    }

	@JsonCreator
	public ServiceSyncCountryMoneyHint(
			@JsonProperty("hintName") String hintName,
			@JsonProperty("hintContent") String hintContent
	) {
        this.hintName = hintName;
        this.hintContent = hintContent;
	}

	/**
	 * Builds a fresh CountryMoneyHint on each call, with id 0 and no country link yet.
	 */
	public CountryMoneyHint getMoneyHint() {
		return new CountryMoneyHint(hintName, hintContent);
	}

	public void setHintContent(String hintContent) {
		this.hintContent = hintContent;
	}

	public void setHintName(String hintName) {
		this.hintName = hintName;
	}
}
