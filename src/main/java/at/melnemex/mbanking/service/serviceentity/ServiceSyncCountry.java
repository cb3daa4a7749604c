/*
 * Jackson transfer object for one country in a sync response: the country code and name, currency
 * details, buy-back step and limit description as strings, plus nested limit and money-hint
 * arrays. getCountry turns it into the Country model by converting each nested entry through its
 * own getLimit or getMoneyHint.
 */
package at.melnemex.mbanking.service.serviceentity;

import at.melnemex.mbanking.models.Country;
import at.melnemex.mbanking.models.CountryLimit;
import at.melnemex.mbanking.models.CountryMoneyHint;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ServiceSyncCountry {

    public String country;
    public String countryName;
    public String currency;
    public String currencyName;
    public String currencySubUnit;
    public String currencyMainToSub;
    public String minBuyBackStep;
	public String limitDescription;

	public ServiceSyncCountryLimit[] limits;

	public ServiceSyncCountryMoneyHint[] moneyHints;

    @SuppressWarnings("unused")
    public ServiceSyncCountry() {
        // deserialize
    }

	/**
	 * All-field constructor with parameters named for the matching JSON keys; it stores the arrays
	 * as given.
	 */
	@SuppressWarnings("unused")
    public ServiceSyncCountry(
			@JsonProperty("country") String country,
			@JsonProperty("countryName") String countryName,
			@JsonProperty("currency") String currency,
			@JsonProperty("currencyName") String currencyName,
			@JsonProperty("currencySubUnit") String currencySubUnit,
			@JsonProperty("currencyMainToSub") String currencyMainToSub,
			@JsonProperty("minBuyBackStep") String minBuyBackStep,
			@JsonProperty("limitDescription") String limitDescription,
			@JsonProperty("limits") ServiceSyncCountryLimit[] limits,
			@JsonProperty("moneyHints") ServiceSyncCountryMoneyHint[] moneyHints
	) {
        this.country = country;
        this.countryName = countryName;
        this.currency = currency;
        this.currencyName = currencyName;
        this.currencySubUnit = currencySubUnit;
        this.currencyMainToSub = currencyMainToSub;
        this.minBuyBackStep = minBuyBackStep;
		this.limitDescription = limitDescription;
		this.limits = limits;
		this.moneyHints = moneyHints;
	}

	/**
	 * Requires limits and moneyHints to be non-null, because their lengths size the output arrays;
	 * empty arrays give empty results. Entries keep their index, so two limits and no hints give a
	 * two-element CountryLimit array and an empty CountryMoneyHint array. Both go to the Country
	 * constructor with the scalar fields.
	 */
	public Country getCountry() {
		CountryLimit[] limitsConverted = new CountryLimit[limits.length];
		CountryMoneyHint[] hintsConverted = new CountryMoneyHint[moneyHints.length];
		for (int i = 0; i < limits.length; i++) {
			limitsConverted[i] = limits[i].getLimit();
		}
		for (int i = 0; i < moneyHints.length; i++) {
			hintsConverted[i] = moneyHints[i].getMoneyHint();
		}
		return new Country(
				country,
				countryName,
				currency,
				currencyName,
				currencySubUnit,
				currencyMainToSub,
				minBuyBackStep,
				limitDescription,
				limitsConverted,
				hintsConverted
		);
	}

	/**
	 * The setters let a default-constructed instance be filled field by field.
	 */
	public void setCountry(String country) {
		this.country = country;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setCurrencyMainToSub(String currencyMainToSub) {
		this.currencyMainToSub = currencyMainToSub;
	}

	public void setCurrencyName(String currencyName) {
		this.currencyName = currencyName;
	}

	public void setCurrencySubUnit(String currencySubUnit) {
		this.currencySubUnit = currencySubUnit;
	}

	public void setLimitDescription(String limitDescription) {
		this.limitDescription = limitDescription;
	}

	public void setLimits(ServiceSyncCountryLimit[] limits) {
		this.limits = limits;
	}

	public void setMinBuyBackStep(String minBuyBackStep) {
		this.minBuyBackStep = minBuyBackStep;
	}

	public void setMoneyHints(ServiceSyncCountryMoneyHint[] moneyHints) {
		this.moneyHints = moneyHints;
	}
}
