/*
 * Mutable holder for one currency entry in a conversion list: country, currency, display name,
 * sub-unit and a foreign-to-euro figure, all strings passed through plain accessors unchanged.
 */
package at.melnemex.mbanking.services.backend.model;

public class ConverterExchangeCurrency {
    private String country;
    private String currency;
    private String currencyName;
    private String currencySubUnit;
    /**
     * Kept as text, not a number, so parsing it into a rate and handling a null or malformed value
     * fall to the caller.
     */
    private String foreignToEur;

    public String getCountry() {
        return country;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getCurrencySubUnit() {
        return currencySubUnit;
    }

    public String getForeignToEur() {
        return foreignToEur;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public void setCurrencySubUnit(String currencySubUnit) {
        this.currencySubUnit = currencySubUnit;
    }

    public void setForeignToEur(String foreignToEur) {
        this.foreignToEur = foreignToEur;
    }
}
