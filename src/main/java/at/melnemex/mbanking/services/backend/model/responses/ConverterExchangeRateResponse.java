/*
 * Exposes a list of ConverterExchangeCurrency entries through a getter only.
 */
package at.melnemex.mbanking.services.backend.model.responses;

import at.melnemex.mbanking.services.backend.model.ConverterExchangeCurrency;

import java.util.List;

/**
 * ConverterExchangeRateResponse
 */
public class ConverterExchangeRateResponse extends AbstractResponse {

    /**
     * Not initialised and has no setter in this class, so getCurrencies returns null unless the
     * field is filled by other means.
     */
    private List<ConverterExchangeCurrency> currencies;

    /*
     ********************************
     * Public Methods
     ********************************
     */


    public List<ConverterExchangeCurrency> getCurrencies() {
        return currencies;
    }
}
