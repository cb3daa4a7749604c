/*
 * Reply carrying exchange-rate entries as service entities, which getCurrencies turns into model
 * objects.
 */
package at.melnemex.mbanking.service.responses;

import at.melnemex.mbanking.models.ConverterExchangeRateCurrency;
import at.melnemex.mbanking.service.Result;
import at.melnemex.mbanking.service.serviceentity.ServiceConverterExchangeCurrency;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class ConverterExchangeRateResponse extends AResponse {
	public ServiceConverterExchangeCurrency[] serviceCurrencies;

	/**
	 * Jackson builds the instance here, reading the entries from the JSON property "currencies".
	 */
	@JsonCreator
	public ConverterExchangeRateResponse(
			@JsonProperty("result") Result result,
			@JsonProperty("currencies") ServiceConverterExchangeCurrency[] serviceCurrencies) {
		super(result);
		this.serviceCurrencies = serviceCurrencies;
	}

	/**
	 * Converts each entry with getCurrency and keeps their order; an empty array gives an empty
	 * list, while a null array makes the loop throw a NullPointerException.
	 */
	public List<ConverterExchangeRateCurrency> getCurrencies() {
		List<ConverterExchangeRateCurrency> list = new ArrayList<ConverterExchangeRateCurrency>();
		for (ServiceConverterExchangeCurrency serviceCurrencie : serviceCurrencies) {
			list.add(serviceCurrencie.getCurrency());
		}

		return list;
	}
}
