package at.melnemex.mbanking.models;

import java.math.BigDecimal;

/**
 * One favourite currency row of the currency converter: the country and currency it shows, the
 * amount entered in that currency and the currency's rate against the euro.
 */
public class CurrencyConverterItemData {

    private String country;
    private String currencyCode;
    private String currencyName;
    private String symbol;
    private BigDecimal amount;
    private BigDecimal foreignToEur;

    public CurrencyConverterItemData() {
    }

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

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setForeignToEur(BigDecimal foreignToEur) {
        this.foreignToEur = foreignToEur;
    }
}
