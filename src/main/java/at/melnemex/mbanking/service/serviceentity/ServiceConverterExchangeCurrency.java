/*
 * Holds one currency's exchange data as five strings and converts it into a
 * ConverterExchangeRateCurrency model. validate checks the currency code and the rate and returns
 * every problem it finds as a list of Throwable. The conversion does not call validate, so callers
 * that want only valid data must run validate first and check that the list is empty.
 */
package at.melnemex.mbanking.service.serviceentity;

import at.melnemex.mbanking.models.ConverterExchangeRateCurrency;

import java.util.ArrayList;
import java.util.Currency;

import at.melnemex.mbanking.helpers.ValidationErrors;

public class ServiceConverterExchangeCurrency {

    private final String country;
    private final String currency;
    private final String currencyName;
    private final String currencySubUnit;
    private final String foreignToEur;


    public ServiceConverterExchangeCurrency(String country, String currency, String currencyName, String currencySubUnit, String foreignToEur) {
        this.country = country;
        this.currency = currency;
        this.currencyName = currencyName;
        this.currencySubUnit = currencySubUnit;
        this.foreignToEur = foreignToEur;
    }

    /**
     * Every field becomes an empty string rather than null, so validate on such an instance
     * reports both currency and foreignToEur as empty.
     */
    public ServiceConverterExchangeCurrency() {
        this.country = new String();
        this.currency = new String();
        this.currencyName = new String();
        this.currencySubUnit = new String();
        this.foreignToEur = new String();
    }

    public ConverterExchangeRateCurrency getCurrency() {
        return new ConverterExchangeRateCurrency(this.country, this.currency, this.currencyName, this.currencySubUnit, this.foreignToEur);
    }

    /**
     * Collects all problems instead of stopping at the first one, and an empty list means valid.
     * Only currency and foreignToEur are checked, while country, currencyName and currencySubUnit
     * are never inspected. Each field yields at most one issue, so the list holds zero, one or two
     * entries.
     */
    public ArrayList<Throwable> validate() {
        ArrayList issues = new ArrayList();

        if (this.currency == null) {
            issues.add(ValidationErrors.create("ServiceCurrency.currency is null"));
        } else if (this.currency.trim().equals("")) {
            issues.add(ValidationErrors.create("ServiceCurrency.currency  is empty"));
        } else {
            try {
                // Currency.getInstance accepts only ISO 4217 codes such as "EUR" and throws for
                // unknown codes. The returned instance is used only for this check. The exception
                // message is appended to the issue text.
                Currency currency = Currency.getInstance(this.currency);
            } catch (Exception ex) {
                issues.add(ValidationErrors.create("ServiceCurrency.currency is not a valid ISO4217 currency code: \"" + this.currency + "\" / " + ex.getMessage()));
            }
        }

        if (this.foreignToEur == null) {
            issues.add(ValidationErrors.create("ServiceCurrency.foreignToEur is null"));
        } else if (this.foreignToEur.trim().equals("")) {
            issues.add(ValidationErrors.create("ServiceCurrency.foreignToEur  is empty"));
        } else {
            try {
                // The rate must parse as a double. "1.0845" passes, while "1,0845" fails because
                // parseDouble does not accept a comma as the decimal separator. The parsed value
                // is discarded; the model still receives the original string.
                Double.parseDouble(this.foreignToEur);
            } catch (Exception ex) {
                issues.add(ValidationErrors.create("ServiceCurrency.foreignToEur is not a valid number: \"" + this.foreignToEur + "\" / " + ex.getMessage()));
            }
        }
        return(issues);
    }
}
