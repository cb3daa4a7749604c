/*
 * Holds one order state as an immutable value. Every field is final, set once through the single
 * constructor and read back through a matching getter, with no setters or derived values.
 * Timestamps and flags are boxed types, so any of them is null when the caller passes null. The
 * three limits and the currency stay as text, so callers parse or format them themselves.
 */
package at.melnemex.mbanking.service.serviceentity;

public class ServiceEServiceOrderState {
    /**
     * Boxed Long, so callers must check for null before unboxing; the constructor stores whatever
     * value it receives without conversion.
     */
    private final Long createdAt;
    private final String accountIdentifier;
    private final String cardIndex;
    private final String authorizationMethod;
    private final String documentUrl;
    private final String orderType;
    /**
     * The constructor does not check that geoControlFrom and geoControlTo form an ordered range;
     * both are kept as given.
     */
    private final Long geoControlFrom;
    private final Long geoControlTo;
    private final Boolean geoControlInactive;
    private final String initiatorName;
    /**
     * Limits are kept as strings alongside curruency, so no numeric range or currency pairing is
     * enforced here.
     */
    private final String dailyAtmLimit;
    private final String daileySelfServiceLimit;
    private final String dailyTerminalLimit;
    private final String curruency;

    public ServiceEServiceOrderState(Long createdAt, String accountIdentifier, String cardIndex, String authorizationMethod, String documentUrl, String orderType, Long geoControlFrom, Long geoControlTo, Boolean geoControlInactive, String initiatorName, String dailyAtmLimit, String daileySelfServiceLimit, String dailyTerminalLimit, String curruency) {
        this.createdAt = createdAt;
        this.accountIdentifier = accountIdentifier;
        this.cardIndex = cardIndex;
        this.authorizationMethod = authorizationMethod;
        this.documentUrl = documentUrl;
        this.orderType = orderType;
        this.geoControlFrom = geoControlFrom;
        this.geoControlTo = geoControlTo;
        this.geoControlInactive = geoControlInactive;
        this.initiatorName = initiatorName;
        this.dailyAtmLimit = dailyAtmLimit;
        this.daileySelfServiceLimit = daileySelfServiceLimit;
        this.dailyTerminalLimit = dailyTerminalLimit;
        this.curruency = curruency;
    }

    public String getAccountIdentifier() {
        return accountIdentifier;
    }

    public String getAuthorizationMethod() {
        return authorizationMethod;
    }

    public String getCardIndex() {
        return cardIndex;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public String getCurruency() {
        return curruency;
    }

    public String getDaileySelfServiceLimit() {
        return daileySelfServiceLimit;
    }

    public String getDailyAtmLimit() {
        return dailyAtmLimit;
    }

    public String getDailyTerminalLimit() {
        return dailyTerminalLimit;
    }

    public String getDocumentUrl() {
        return documentUrl;
    }

    public Long getGeoControlFrom() {
        return geoControlFrom;
    }

    public Boolean getGeoControlInactive() {
        return geoControlInactive;
    }

    public Long getGeoControlTo() {
        return geoControlTo;
    }

    public String getInitiatorName() {
        return initiatorName;
    }

    public String getOrderType() {
        return orderType;
    }
}
