/*
 * Request for exchange rates of a list of currencies, serialized by Jackson.
 */
package at.melnemex.mbanking.service.request;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Leaves currencies out of the JSON when it is null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ConverterExchangeRateRequest extends AServiceRequest {

	public String[] currencies;

	public ConverterExchangeRateRequest() {
	}

	public ConverterExchangeRateRequest(String[] currencies) {
		this.currencies = currencies;
	}

	public String[] getCurrencies() {
		return currencies;
	}

	/**
	 * For {"EUR","USD"} this gives "ConverterExchangeRateRequest:EUR:USD".
	 */
	@Override
	public String getRequestIdentifier() {
		return new StringBuilder("ConverterExchangeRateRequest:").append(
				TextUtils.join(":", currencies)).toString();
	}
}
