package at.melnemex.mbanking.models;

import java.math.BigDecimal;

/**
 * One favourite currency row of the currency converter: the country and currency it shows, the
 * amount entered in that currency and the currency's rate against the euro.
 */
public class CurrencyConverterItemData {

    private final String country;
    private final String currencyCode;
    private final String currencyName;
    private final String symbol;
    private BigDecimal amount;
    private final BigDecimal foreignToEur;

    public CurrencyConverterItemData(String country, String currencyCode, String currencyName, String symbol,
                                     BigDecimal amount, BigDecimal foreignToEur) {
        this.country = country;
        this.currencyCode = currencyCode;
        this.currencyName = currencyName;
        this.symbol = symbol;
        this.amount = amount;
        this.foreignToEur = foreignToEur;
    }

    public String getCountry() {
        return country;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getSymbol() {
        return symbol;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getForeignToEur() {
        return foreignToEur;
    }
}
