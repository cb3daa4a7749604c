/*
 * Exposes CountryExchangeCurrency entries through a getter only.
 */
package at.melnemex.mbanking.services.backend.model.responses;

import at.melnemex.mbanking.services.backend.model.CountryExchangeCurrency;

import java.util.ArrayList;
import java.util.List;

/**
 * CountryExchangeRateResponse
 */
public class CountryExchangeRateResponse extends AbstractResponse {

    /**
     * Starts empty, so getCurrencies is non-null after construction, and the same instance is
     * returned on every call, so entries a caller adds stay in this response.
     */
    private List<CountryExchangeCurrency> currencies = new ArrayList<>();

    /*
     ********************************
     * Public Methods
     ********************************
     */


    public List<CountryExchangeCurrency> getCurrencies() {
        return currencies;
    }


}
