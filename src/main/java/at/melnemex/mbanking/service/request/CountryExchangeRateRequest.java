/*
 * Asks for exchange rates for an array of currency codes, which is left out of the JSON when null.
 */
package at.melnemex.mbanking.service.request;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class CountryExchangeRateRequest extends AServiceRequest {

	protected String[] currencies;

	public CountryExchangeRateRequest() {
	};

	public CountryExchangeRateRequest(String[] pCurrencies) {
		this.currencies = pCurrencies;
	}

	public String[] getCurrencies() {
		return this.currencies;
	}

	/**
	 * Joins the codes with colons after a fixed literal prefix, e.g. {"EUR","USD"} gives
	 * "CountryExchangeRateRequest:EUR:USD".
	 */
	@Override
	public String getRequestIdentifier() {
		return "CountryExchangeRateRequest:"
				+ TextUtils.join(":", this.currencies);
	}

}
