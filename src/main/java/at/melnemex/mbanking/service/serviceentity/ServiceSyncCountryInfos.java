/*
 * Sync response wrapper that adds an array of countries to the lastModified and wasModified values
 * passed to ServiceSyncBase, and converts the countries to Country models on demand.
 */
package at.melnemex.mbanking.service.serviceentity;

import at.melnemex.mbanking.models.Country;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class ServiceSyncCountryInfos extends ServiceSyncBase {

	public ServiceSyncCountry[] countries;

    @SuppressWarnings("unused")
    public ServiceSyncCountryInfos() {
        // deserialize
    }

    @JsonCreator
    public ServiceSyncCountryInfos(
            @JsonProperty("lastModified") long lastModified,
            @JsonProperty("wasModified") boolean wasModified,
			@JsonProperty("countries") ServiceSyncCountry[] countries
	) {
        super(lastModified, wasModified);
		this.countries = countries;
	}

	/**
	 * A null countries array yields an empty list rather than null; otherwise each entry is
	 * converted in order through ServiceSyncCountry.getCountry.
	 */
	public List<Country> getCountries() {
		List<Country> countryList = new ArrayList<Country>();
		if (countries != null) {
			for (ServiceSyncCountry currentCountry : countries) {
				countryList.add(currentCountry.getCountry());
			}
		}
		return countryList;
	}

	public void setCountries(ServiceSyncCountry[] countries) {
		this.countries = countries;
	}
}
