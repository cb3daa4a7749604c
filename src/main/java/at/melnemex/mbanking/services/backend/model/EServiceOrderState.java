/*
 * Read-mostly holder for one e-service order's state: account and card references, initiator and
 * creation time, order type, authorization method, currency, several daily limits and a
 * geo-control window. Most fields have no setter here, so Gson fills them by reflection from JSON;
 * only four fields can be changed from Java.
 */
package at.melnemex.mbanking.services.backend.model;

import com.google.gson.annotations.SerializedName;

public class EServiceOrderState {

    private String accountIdentifier;
    private String authorizationMethod;
    private String cardIndex;
    /**
     * Timestamps are boxed Long values, null when absent.
     */
    private Long createdAt;
    private String currency;
    /**
     * Limits are strings, so parsing and units fall to the caller; any of them can be null.
     */
    private String dailyAtmLimit;
    private String dailyOnlineBankingLimitCZ;
    private String dailySelfServiceLimit;
    private String dailyTerminalLimit;
    /**
     * Bound to JSON key docUrl, so renaming the field keeps the binding but changing the
     * annotation value breaks it.
     */
    @SerializedName("docUrl")
    private String documentUrl;
    private Long geoControlFrom;
    /**
     * Read from JSON key inactive; boxed, so null when the key is absent is distinct from false.
     */
    @SerializedName("inactive")
    private Boolean geoControlInactive;
    private Long geoControlTo;
    private String initiatorName;
    private String orderType;
    /**
     * Primitive booleans read false when the key is absent.
     */
    private boolean reorder;
    private boolean validAddress;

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

    public String getCurrency() {
        return currency;
    }

    public String getDailyAtmLimit() {
        return dailyAtmLimit;
    }

    public String getDailyOnlineBankingLimitCZ() {
        return dailyOnlineBankingLimitCZ;
    }

    public String getDailySelfServiceLimit() {
        return dailySelfServiceLimit;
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

    public boolean isReorder() {
        return reorder;
    }

    public boolean isValidAddress() {
        return validAddress;
    }

    public void setDailyOnlineBankingLimitCZ(final String dailyOnlineBankingLimitCZ) {
        this.dailyOnlineBankingLimitCZ = dailyOnlineBankingLimitCZ;
    }

    public void setGeoControlInactive(final Boolean geoControlInactive) {
        this.geoControlInactive = geoControlInactive;
    }

    public void setReorder(final boolean reorder) {
        this.reorder = reorder;
    }

    public void setValidAddress(final boolean validAddress) {
        this.validAddress = validAddress;
    }
}
