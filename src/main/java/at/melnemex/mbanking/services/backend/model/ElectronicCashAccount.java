/*
 * Card-style account type that extends Account with card status, owner, type, display number,
 * expiry, availability flags, IBAN and a geo-control window with dates. Gson reads it from JSON,
 * with three fields bound to differently named keys; the setters write fields one-to-one, but the
 * card index setter carries the JSON key's name rather than the field's.
 */
package at.melnemex.mbanking.services.backend.model;

import com.google.gson.annotations.SerializedName;

public class ElectronicCashAccount extends Account {

    /**
     * Status is a free string; no set of allowed values is enforced here.
     */
    private String accountStatus;
    /**
     * The Available flags are boxed Booleans, so null when the key is absent is distinct from
     * false; unboxing one in an if throws NullPointerException when it is null.
     */
    private Boolean blockCardAvailable;
    /**
     * Bound to JSON key index; the matching setter is setIndex, not setCardIndex.
     */
    @SerializedName("index")
    private String cardIndex;
    /**
     * Bound to JSON key cardOwner1; Gson skips any key with no matching field.
     */
    @SerializedName("cardOwner1")
    private String cardOwner;
    private String cardType;
    private String displayCardNumber;
    /**
     * Month and year stay separate strings; joining them into a date is left to callers.
     */
    private String expiresMonth;
    private String expiresYear;
    private Boolean geoControlAvailable;
    /**
     * Geo-control bounds and the next and last dates are boxed Long values, null when absent;
     * nothing here checks that geoControlFrom precedes geoControlTo.
     */
    private Long geoControlFrom;
    private String geoControlStatus;
    private Long geoControlTo;
    private String iban;
    /**
     * JSON key latestGeoControlDate differs from the field name; the getter and setter follow the
     * field, not the key.
     */
    @SerializedName("latestGeoControlDate")
    private Long lastGeoControlDate;
    private Boolean limitElectronicCashAvailable;
    private Long nextGeoControlDate;
    private Boolean pinOrderAvailable;

    public String getAccountStatus() {
        return accountStatus;
    }

    public Boolean getBlockCardAvailable() {
        return blockCardAvailable;
    }

    public String getCardIndex() {
        return cardIndex;
    }

    public String getCardOwner() {
        return cardOwner;
    }

    public String getCardType() {
        return cardType;
    }

    public String getDisplayCardNumber() {
        return displayCardNumber;
    }

    public String getExpiresMonth() {
        return expiresMonth;
    }

    public String getExpiresYear() {
        return expiresYear;
    }

    public Boolean getGeoControlAvailable() {
        return geoControlAvailable;
    }

    public Long getGeoControlFrom() {
        return geoControlFrom;
    }

    public String getGeoControlStatus() {
        return geoControlStatus;
    }

    public Long getGeoControlTo() {
        return geoControlTo;
    }

    public String getIban() {
        return iban;
    }

    public Long getLastGeoControlDate() {
        return lastGeoControlDate;
    }

    public Boolean getLimitElectronicCashAvailable() {
        return limitElectronicCashAvailable;
    }

    public Long getNextGeoControlDate() {
        return nextGeoControlDate;
    }

    public Boolean getPinOrderAvailable() {
        return pinOrderAvailable;
    }

    public void setAccountStatus(final String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setBlockCardAvailable(final Boolean blockCardAvailable) {
        this.blockCardAvailable = blockCardAvailable;
    }

    public void setCardOwner(final String cardOwner) {
        this.cardOwner = cardOwner;
    }

    public void setCardType(final String cardType) {
        this.cardType = cardType;
    }

    public void setDisplayCardNumber(final String displayCardNumber) {
        this.displayCardNumber = displayCardNumber;
    }

    public void setExpiresMonth(final String expiresMonth) {
        this.expiresMonth = expiresMonth;
    }

    public void setExpiresYear(final String expiresYear) {
        this.expiresYear = expiresYear;
    }

    public void setGeoControlAvailable(final Boolean geoControlAvailable) {
        this.geoControlAvailable = geoControlAvailable;
    }

    public void setGeoControlFrom(final Long geoControlFrom) {
        this.geoControlFrom = geoControlFrom;
    }

    public void setGeoControlStatus(final String geoControlStatus) {
        this.geoControlStatus = geoControlStatus;
    }

    public void setGeoControlTo(final Long geoControlTo) {
        this.geoControlTo = geoControlTo;
    }

    public void setIban(final String iban) {
        this.iban = iban;
    }

    /**
     * Writes cardIndex; its name follows the JSON key, so callers must use setIndex to change the
     * value getCardIndex returns.
     */
    public void setIndex(final String cardIndex) {
        this.cardIndex = cardIndex;
    }

    public void setLastGeoControlDate(final Long lastGeoControlDate) {
        this.lastGeoControlDate = lastGeoControlDate;
    }

    public void setLimitElectronicCashAvailable(final Boolean limitElectronicCashAvailable) {
        this.limitElectronicCashAvailable = limitElectronicCashAvailable;
    }

    public void setNextGeoControlDate(final Long nextGeoControlDate) {
        this.nextGeoControlDate = nextGeoControlDate;
    }

    public void setPinOrderAvailable(final Boolean pinOrderAvailable) {
        this.pinOrderAvailable = pinOrderAvailable;
    }
}
