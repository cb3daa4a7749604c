/*
 * Holds one currency's exchange data bound from JSON by Jackson: the currency code and the two
 * rate strings foreignToEur and eurToForeign. validate gathers one error per failing field without
 * throwing, and getCurrency passes the raw strings to the CountryExchangeRateCurrency model.
 */
package at.melnemex.mbanking.service.serviceentity;

import at.melnemex.mbanking.helpers.ValidationErrors;
import at.melnemex.mbanking.models.CountryExchangeRateCurrency;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Currency;

public class ServiceCountryExchangeCurrency 
{
	private final String currency;
	private final String foreignToEur;
	private final String eurToForeign;		
	
    /**
     * Sets all three fields to empty strings rather than null, so validate on such an instance
     * reports each field as empty. The fields are final, so an instance built this way can never
     * be filled in later.
     */
    public ServiceCountryExchangeCurrency() {
        this.currency = new String();
        this.foreignToEur = new String();
        this.eurToForeign = new String();
    }
	
	@JsonCreator
    public ServiceCountryExchangeCurrency(
    		@JsonProperty("currency") String currency, 
    		@JsonProperty("foreignToEur") String foreignToEur, 
    		@JsonProperty("eurToForeign") String eurToForeign
    	) 
    {
	    this.currency = currency;
	    this.foreignToEur = foreignToEur;
	    this.eurToForeign = eurToForeign;
    }
	
	public CountryExchangeRateCurrency getCurrency()
	{
		return new CountryExchangeRateCurrency(this.currency, this.foreignToEur, this.eurToForeign);
	}
    
	/**
	 * Returns an empty list when every field passes, and each field adds at most one entry. The
	 * currency must be a code that java.util.Currency.getInstance accepts, and it is not trimmed
	 * before the lookup, so " EUR" passes the blank test but fails there. Both rates must parse as
	 * doubles, and their error messages quote the raw value.
	 */
	public ArrayList<Throwable> validate()
	{
		ArrayList<Throwable> errors = new ArrayList<Throwable>();
		String message;
		
		if (this.currency == null) {
			message = "ServiceCurrency.currency is null";
			errors.add(ValidationErrors.create(message));
		} else {
			if (this.currency.trim().equals("")) {
				message = "ServiceCurrency.currency  is empty";
				errors.add(ValidationErrors.create(message));
			} else {
				try {
					Currency c = Currency.getInstance(this.currency);
				} catch (Exception e) {
					message = "ServiceCurrency.currency is not a valid ISO4217 currency code: \"" + this.currency + "\" / " + e.getMessage();
					errors.add(ValidationErrors.create(message));
				}
			}
		}
		
		if (this.foreignToEur == null) {
			message = "ServiceCurrency.foreignToEur is null";
			errors.add(ValidationErrors.create(message));
		} else {
			if (this.foreignToEur.trim().equals("")) {
				message = "ServiceCurrency.foreignToEur  is empty";
				errors.add(ValidationErrors.create(message));
			} else {
				try {
					// The parsed result is unused because parsing only tests the format, so "1,08"
					// is rejected while "NaN" is accepted.
					double x = Double.parseDouble(this.foreignToEur);
				} catch (Exception e) {
					message = "ServiceCurrency.foreignToEur is not a valid number: \"" + this.foreignToEur + "\" / " + e.getMessage();
					errors.add(ValidationErrors.create(message));
				}
			}
		}
		
		if (this.eurToForeign == null) {
			message = "ServiceCurrency.eurToForeign is null";
			errors.add(ValidationErrors.create(message));
		} else {
			if (this.eurToForeign.trim().equals("")) {
				message = "ServiceCurrency.eurToForeign is empty";
				errors.add(ValidationErrors.create(message));
			} else {
				try {
					double x = Double.parseDouble(this.eurToForeign);
				} catch (Exception e) {
					message = "ServiceCurrency.eurToForeign is not a valid number: \"" + this.eurToForeign + "\" / " + e.getMessage();
					errors.add(ValidationErrors.create(message));
				}
			}
		}
		
		return errors;
	}	
}
