/*
 * Mutable holder pairing a currency with two conversion figures, one for each direction, each
 * stored as a raw string.
 */
package at.melnemex.mbanking.services.backend.model;

public class CountryExchangeCurrency {
    private String currency;
    /**
     * Stored as given; neither figure is computed from the other, so nothing makes the two
     * reciprocal.
     */
    private String eurToForeign;
    private String foreignToEur;

    public String getCurrency() {
        return currency;
    }

    public String getEurToForeign() {
        return eurToForeign;
    }

    public String getForeignToEur() {
        return foreignToEur;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEurToForeign(String eurToForeign) {
        this.eurToForeign = eurToForeign;
    }

    public void setForeignToEur(String foreignToEur) {
        this.foreignToEur = foreignToEur;
    }
}
