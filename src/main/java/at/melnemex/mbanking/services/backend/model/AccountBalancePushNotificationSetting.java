package at.melnemex.mbanking.services.backend.model;

/**
 * Chosen for the notification type ACCOUNT_BALANCE by the subtype list on AbstractPushNotificationSetting. The limits are strings read together with currency.
 */
public class AccountBalancePushNotificationSetting extends AbstractPushNotificationSetting {

    private String accountNumber;
    private String lowerLimit;
    private String upperLimit;
    private String currency;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getLowerLimit() {
        return lowerLimit;
    }

    public String getUpperLimit() {
        return upperLimit;
    }

    public String getCurrency() {
        return currency;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setLowerLimit(String lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public void setUpperLimit(String upperLimit) {
        this.upperLimit = upperLimit;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

}
