/*
 * Jackson transfer object for one country limit, read from the limitCurrency, limitImport and
 * limitExport keys; getLimit maps it to the CountryLimit model.
 */
package at.melnemex.mbanking.service.serviceentity;

import at.melnemex.mbanking.models.CountryLimit;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ServiceSyncCountryLimit {

    public String limitCurrency;
    public String limitImport;
    public String limitExport;

    @SuppressWarnings("unused")
    public ServiceSyncCountryLimit() {
        // deserialize
    }

	@JsonCreator
    public ServiceSyncCountryLimit(
			@JsonProperty("limitCurrency") String limitCurrency,
			@JsonProperty("limitImport") String limitImport,
			@JsonProperty("limitExport") String limitExport
	) {
        this.limitCurrency = limitCurrency;
        this.limitImport = limitImport;
        this.limitExport = limitExport;
	}

	/**
	 * Each call builds a new CountryLimit with id 0 and no country set.
	 */
	public CountryLimit getLimit() {
		return new CountryLimit(limitCurrency, limitImport, limitExport);
	}

	public void setLimitCurrency(String limitCurrency) {
		this.limitCurrency = limitCurrency;
	}

	public void setLimitExport(String limitExport) {
		this.limitExport = limitExport;
	}

	public void setLimitImport(String limitImport) {
		this.limitImport = limitImport;
	}
}
