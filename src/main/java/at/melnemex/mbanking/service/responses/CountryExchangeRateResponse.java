/*
 * Keeps the currency entries from the "currencies" JSON field and turns each into a
 * CountryExchangeRateCurrency model when the list is requested.
 */
package at.melnemex.mbanking.service.responses;

import at.melnemex.mbanking.models.CountryExchangeRateCurrency;
import at.melnemex.mbanking.service.Result;
import at.melnemex.mbanking.service.serviceentity.ServiceCountryExchangeCurrency;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class CountryExchangeRateResponse extends AResponse {
    private ServiceCountryExchangeCurrency[] serviceCurrencies;

    @JsonCreator
    public CountryExchangeRateResponse(@JsonProperty("result") Result result, @JsonProperty("currencies") ServiceCountryExchangeCurrency[] serviceCurrencies) {
        super(result);
        this.serviceCurrencies = serviceCurrencies;
    }

    /**
     * Builds a new list on every call, one model per entry in array order, so callers may change
     * it freely; when the field is null that fresh list comes back empty instead of null.
     */
    public List<CountryExchangeRateCurrency> getCurrencies() {
        List<CountryExchangeRateCurrency> currencyList = new ArrayList<CountryExchangeRateCurrency>();
        if (serviceCurrencies == null) {
            return currencyList;
        }
        for (ServiceCountryExchangeCurrency serviceCurrency : serviceCurrencies) {
            currencyList.add(serviceCurrency.getCurrency());
        }
        return currencyList;
    }
}
